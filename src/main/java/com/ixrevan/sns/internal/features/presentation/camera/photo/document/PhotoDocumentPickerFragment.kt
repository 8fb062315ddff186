/*
 * Camera fragment for one CameraPickerRequest; newInstance stores the request in the fragment's
 * arguments.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.internal.features.domain.documents.CameraPickerRequest
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment

/** The camera screen that takes the photo of a document for a request. */
internal class PhotoDocumentPickerFragment : CameraFragment() {
    companion object {
        /**
         * Readers must look up the request under the same key, request.
         */
        fun newInstance(request: CameraPickerRequest): BaseFragment =
            PhotoDocumentPickerFragment().apply { requireArguments().putParcelable("request", request) }
    }
}
