/*
 * Runs one file pick at a time: launch stores the request and opens a picker, onContentResult and
 * onDocumentResult pass the returned uri to load with forceCopy true or false, and load starts a
 * UriFileLoader; resolveError clears the request and reports the failure.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.coroutineScope
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.documents.FilePickerRequest
import kotlinx.coroutines.launch

/**
 * Lets the user pick a file for a request, in the photo picker when only images will do, and hands the
 * copied file to [callback].
 */
internal class FilePicker(
    parent: BaseLifecycleController,
    @JvmField val callback: (Result<DocumentPickerResult>) -> Unit,
) : BaseLifecycleController(parent.host, parent) {

    override val logTag: String = "FilePicker"

    var pendingRequest: FilePickerRequest? = null

    /**
     * Both launchers are registered while the picker is built, as the activity result API refuses
     * registration once the navigator fragment is past its created state.
     */
    private val contentLauncher =
        requireNavigator().registerForActivityResult(ActivityResultContracts.PickVisualMedia(), UriResultCallback(this, 0))

    private val documentLauncher =
        requireNavigator().registerForActivityResult(ActivityResultContracts.OpenDocument(), UriResultCallback(this, 1))

    fun launch(request: FilePickerRequest) {
        pendingRequest = request
        val imageType = ImageMimeTypes.resolveImageMimeType(request.mimeTypes)
        // When resolveImageMimeType gives a type, the photo picker is asked for it; otherwise the
        // document picker gets all the request's MIME types.
        if (imageType != null) contentLauncher.launch(PickVisualMediaRequest(imageType)) else documentLauncher.launch(request.mimeTypes)
    }

    fun resolveError(request: FilePickerRequest, uri: Uri, forceCopy: Boolean, error: Throwable) {
        logError("can't load ${request.documentType} from $uri (forceCopy=$forceCopy)", error)
        pendingRequest = null
        callback(Result.failure(error))
    }

    /** A cancelled pick (no uri) ends the request. */
    private fun load(uri: Uri?, forceCopy: Boolean) {
        val request = pendingRequest ?: return
        if (uri == null) {
            // A cancel does not call callback, so the caller gets no result at all.
            pendingRequest = null
        } else {
            // The copy runs in the host lifecycle's scope, so it is cancelled if the host is
            // destroyed.
            host.lifecycle.coroutineScope.launch(block = UriFileLoader(uri, this, request, forceCopy))
        }
    }

    companion object {
        @JvmStatic
        fun onContentResult(picker: FilePicker, uri: Uri?) = picker.load(uri, forceCopy = true)

        @JvmStatic
        fun onDocumentResult(picker: FilePicker, uri: Uri?) = picker.load(uri, forceCopy = false)
    }
}
