/*
 * Collects flows while a lifecycle is started, reads Parcelables on every API level, and copies a
 * uri's content into the cache off the main thread.
 */
package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Collects [flow] into [action] while [owner] is started. */
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Below STARTED the collection is cancelled and a fresh collect starts on return, so a
        // cold flow is read again from the start.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/** The Parcelable of [type] under [key], or [default]. */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, type: Class<T>, default: T?): T? =
    (if (Build.VERSION.SDK_INT >= 33) getParcelable(key, type) else @Suppress("DEPRECATION") getParcelable(key)) ?: default

/** Copies the content of [uri] into a file of the cache folder. */
suspend fun loadFileFromUri(uri: Uri, context: Context): Result<File> = withContext(AppDispatchers.background) {
    runCatching {
        // The name is the uri's last segment after any '/', or "document" when it has none; an
        // existing cache file of that name is overwritten.
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "document")
        // openInputStream may return null, and !! then throws; runCatching turns that or any IO
        // error into a failed Result.
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }
}
