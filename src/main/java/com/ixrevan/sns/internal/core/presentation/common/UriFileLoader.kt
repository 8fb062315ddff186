/*
 * A suspending task that loads the file behind uri for a FilePicker request. On success it clears
 * the picker's pending request and reports a result that uses the loaded file as both file and
 * preview, with no preview data. On failure it passes the request, uri, forceCopy flag and error
 * to the picker's resolveError.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.net.Uri
import com.ixrevan.sns.internal.core.common.loadFileFromUri
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.documents.FilePickerRequest
import kotlinx.coroutines.CoroutineScope

internal class UriFileLoader(
    private val uri: Uri,
    private val owner: FilePicker,
    private val state: FilePickerRequest,
    private val forceCopy: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadFileFromUri(uri, owner.host.context).fold(
            onSuccess = { file ->
                owner.pendingRequest = null
                owner.callback(Result.success(DocumentPickerResult(file, file, state.documentType, previewData = null)))
            },
            onFailure = { owner.resolveError(state, uri, forceCopy, it) }
        )
    }
}
