/*
 * Drives a pick-then-preview flow for a questionnaire fragment. The camera helper or the file
 * picker produces a DocumentPickerResult, which is held as pending while a document viewer is
 * opened for a result. The viewer's answer picks the next step: accept saves the file under its
 * doc type and passes the result to onResult, retake relaunches the stored request, and any other
 * answer clears the pending state. The pending request and result live in argument-backed
 * delegates. The viewer listener is registered in onViewCreated against the fragment's view
 * lifecycle.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.os.Parcelable
import androidx.core.os.bundleOf
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.camera.CameraController
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.DocumentFileRepository
import com.ixrevan.sns.internal.features.domain.documents.CameraPickerRequest
import com.ixrevan.sns.internal.features.domain.documents.FilePickerRequest
import com.ixrevan.sns.internal.features.domain.documents.PreviewAcceptedResult
import com.ixrevan.sns.internal.features.domain.documents.PreviewImageData
import com.ixrevan.sns.internal.features.domain.documents.PreviewResult
import com.ixrevan.sns.internal.features.domain.documents.PreviewRetakeResult
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.PhotoDocumentPickerFragment
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SNSSimpleDocumentViewerFragment
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment

internal class DocPickerController(
    fragment: SNSQuestionnaireFragment,
    private val documents: DocumentFileRepository,
    private val onResult: (DocumentPickerResult) -> Unit,
) : BaseLifecycleController(FragmentScreenHost(fragment)) {

    override val logTag: String = "DocPickerWithPreview"

    /**
     * Each camera capture goes straight to the viewer.
     */
    private val cameraHelper = CameraController(this) { documentPart ->
        showPhotoViewer(documentPart)
    }

    /**
     * If picking fails, both pending values are cleared before the error is reported with the
     * fragment's doc set type.
     */
    private val previewHelper = FilePicker(this) { result ->
        result.onSuccess { documentPart ->
            showPhotoViewer(documentPart)
        }.onFailure { error ->
            storePendingRequest(null)
            pendingResult = null
            host.viewModel.throwError(error, fragment.idDocSetType)
        }
    }

    // Both values live in the fragment arguments so they survive recreation.
    private var pendingRequest: Parcelable? by ArgumentDelegate("PENDING_DOCUMENT_PICKER_REQUEST", Parcelable::class.java)

    /**
     * Holds the picked result from the moment the viewer opens until the viewer answers.
     */
    private var pendingResult: DocumentPickerResult? by ArgumentDelegate("PENDING_DOCUMENT_PICKER_RESULT", DocumentPickerResult::class.java)

    /**
     * The listener is bound to the view lifecycle owner, so it is registered again each time a
     * view is created.
     */
    override fun onViewCreated() {
        host.hostActivity.supportFragmentManager.setFragmentResultListener(
            "REQUEST_PHOTO_VIEWER",
            requireNavigator().viewLifecycleOwner,
        ) { _, bundle ->
            when (val result = bundle.getParcelableCompat("result_data", PreviewResult::class.java, null)) {
                is PreviewAcceptedResult -> {
                    val docType = result.docType
                    storePendingRequest(null)
                    // If no result is pending, accepting only clears the request and onResult is
                    // not called.
                    pendingResult?.also { documentPart ->
                        pendingResult = null
                        // The file is saved only when both the file and the docType are non-null,
                        // but onResult is called in either case.
                        documentPart.file?.also { image ->
                            docType?.also { type ->
                                documents.save(type, image)
                            }
                        }
                        onResult(documentPart)
                    }
                }
                is PreviewRetakeResult -> {
                    pendingResult = null
                    // If the stored request is null or of another type, no branch matches and
                    // nothing is relaunched.
                    when (val request = pendingRequest) {
                        is CameraPickerRequest -> {
                            // The retake flag is stored in the request, so a later retake or
                            // restore relaunches the camera with it set.
                            val config = request.copy(retake = true)
                            storePendingRequest(config)
                            cameraHelper.requireNavigator().navigateTo(
                                PhotoDocumentPickerFragment.newInstance(config).forResult("REQUEST_CAMERA_PICKER"),
                                "SNSPhotoDocumentPickerFragment2"
                            )
                        }
                        is FilePickerRequest -> {
                            // The file request is stored again before relaunching, so a failure or
                            // a further retake still finds it.
                            storePendingRequest(request)
                            previewHelper.launch(request)
                        }
                    }
                }
                else -> {
                    // This covers every other value, including null.
                    storePendingRequest(null)
                    pendingResult = null
                }
            }
        }
    }

    fun storePendingRequest(request: Parcelable?) {
        pendingRequest = request
    }

    /** Lets the user pick a file for [request], to be shown in the viewer. */
    fun pickFile(request: FilePickerRequest) {
        // The request is stored before launching, so the failure and retake paths can read it.
        storePendingRequest(request)
        previewHelper.launch(request)
    }

    private fun showPhotoViewer(documentPart: DocumentPickerResult) {
        // The result must be stored before navigating, because the viewer listener takes it from
        // here when the user accepts.
        pendingResult = documentPart
        requireNavigator().navigateTo(
            SNSSimpleDocumentViewerFragment().apply {
                // The viewer gets the file and its preview data, with the doc set type read from
                // the hosting fragment.
                arguments = bundleOf(
                    "image_data" to PreviewImageData(documentPart.file, documentPart.previewData, null),
                    "doc_set_type" to requireNavigator().idDocSetType,
                )
            }.forResult("REQUEST_PHOTO_VIEWER"),
            "SNSSimpleDocumentViewerFragment"
        )
    }
}
