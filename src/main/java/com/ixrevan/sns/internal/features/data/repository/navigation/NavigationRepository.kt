/*
 * Declares the navigation calls and implements them as blocking HttpURLConnection requests run on
 * the IO dispatcher. Each call returns a Result instead of throwing: network, HTTP and decoding
 * failures all become failures. getNavigationState and skipCurrentStep decode the body as a
 * ServerNavigationStateDto, map it, and keep the outcome as the latest state; confirmAgreements
 * discards the body. The shared Json ignores unknown keys, so extra server fields don't break
 * decoding.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteAgreement
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add
import java.net.HttpURLConnection
import java.net.URL

/** The applicant's navigation state on the verification server. */
interface NavigationRepository {
    /** The current state; the last one fetched unless [force] or none was fetched yet. */
    suspend fun getNavigationState(force: Boolean): Result<NavigationState>

    /** Skips the current step of state [version]; the answer is the next state. */
    suspend fun skipCurrentStep(version: String?): Result<NavigationState>

    /** Accepts the given agreements of the current step. */
    suspend fun confirmAgreements(agreements: List<RemoteAgreement>): Result<Unit>
}

/**
 * [NavigationRepository] over HTTP. [baseUrl] is the verification server, a setting of the SDK's host. An error
 * answer becomes [SNSException.Api] with its status and the "description" of its JSON body.
 */
class ServerNavigationRepository(private val baseUrl: String) : NavigationRepository {
    /**
     * Latest successfully fetched state. It is volatile so a write from one thread is seen by
     * others; two fetches running at once both go to the server, and whichever finishes last is
     * kept.
     */
    @Volatile
    private var last: NavigationState? = null

    /**
     * Without force, a cached state is answered with no request; with force, or before any
     * success, it fetches.
     */
    override suspend fun getNavigationState(force: Boolean): Result<NavigationState> =
        last?.takeIf { !force }?.let { Result.success(it) } ?: fetchState("GET", "navigation", null)

    /**
     * A null version is sent as a JSON null. On success the next state also replaces the cache.
     */
    override suspend fun skipCurrentStep(version: String?) =
        fetchState("POST", "navigation/skip", buildJsonObject { put("version", version) }.toString())

    /**
     * Sends the agreement ids as a JSON array; the response body is dropped and only success or
     * failure is kept.
     */
    override suspend fun confirmAgreements(agreements: List<RemoteAgreement>) = request(
        "POST", "agreements", buildJsonObject { putJsonArray("ids") { agreements.forEach { add(it.id) } } }.toString()
    ).map { }

    /**
     * Decoding or mapping errors become failures through mapCatching. Only a success updates last,
     * so a failed call leaves the previous state cached.
     */
    private suspend fun fetchState(method: String, path: String, body: String?) = request(method, path, body).mapCatching {
        // The companion's serializer() is declared as a raw KSerializer, so the result needs this
        // cast.
        val dto = json.decodeFromString(ServerNavigationStateDto.Companion.serializer(), it) as ServerNavigationStateDto
        ServerNavigationStateMapper.map(dto)
    }.onSuccess { last = it }

    /**
     * Every exception inside, including the Api error thrown below, comes back as a failed Result.
     */
    private suspend fun request(method: String, path: String, body: String?): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL("$baseUrl/$path").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                // Output must be enabled before the body stream is opened; GET calls pass no body
                // and skip this.
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                val code = connection.responseCode
                // Any status outside 200..299 fails. Example: 400 with the body
                // {"description":"bad"} gives Api(400, "bad").
                if (code !in 200..299) {
                    val error = connection.errorStream?.bufferedReader()?.use { it.readText() }
                    // A missing body, non-JSON text, a missing key or a JSON null all leave the
                    // description null instead of failing the call.
                    val description = runCatching { json.parseToJsonElement(error!!).jsonObject["description"]?.jsonPrimitive?.contentOrNull }
                    throw SNSException.Api(code, description.getOrNull())
                }
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                // Runs on success and failure alike, releasing the connection.
                connection.disconnect()
            }
        }
    }

    private companion object {
        /**
         * One instance is shared by all requests.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
