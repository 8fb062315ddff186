/*
 * A fragment whose attach button opens a source menu. The camera choice stores a
 * CameraPickerRequest in the DocPickerController, then navigates to the photo picker for a result
 * under REQUEST_CAMERA_PICKER. The file choice hands a FilePickerRequest to the same controller.
 * When the controller delivers a document, its callback writes the file name into the file label.
 */
package com.ixrevan.sns.internal.features.presentation.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.AttachmentFragment
import com.ixrevan.sns.internal.core.presentation.common.AttachSourceSelector
import com.ixrevan.sns.internal.core.presentation.common.DocPickerController
import com.ixrevan.sns.internal.features.domain.DocumentFileRepository
import com.ixrevan.sns.internal.features.domain.documents.CameraPickerRequest
import com.ixrevan.sns.internal.features.domain.documents.FilePickerRequest
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.PhotoDocumentPickerFragment

/**
 * The questionnaire's file question: a document taken with the camera or picked from the gallery, checked in
 * a preview, is kept as the answer.
 */
internal class SNSQuestionnaireFragment : AttachmentFragment() {
    @JvmField
    val documents = DocumentFileRepository()

    @JvmField
    val docPicker = DocPickerController(this, documents) { document ->
        requireViewById<TextView>(requireView(), R.id.sns_questionnaire_file).text = document.file?.name
    }

    @JvmField
    val sourceSelector = AttachSourceSelector(this, ::takePhoto, ::pickFile)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_questionnaire, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireViewById<View>(view, R.id.sns_questionnaire_attach).setOnClickListener(sourceSelector::launchMenu)
    }

    private fun takePhoto() {
        val request = CameraPickerRequest(idDocSetType, retake = false)
        // The request is stored before navigating, so it is in place when the picker's result
        // arrives.
        docPicker.storePendingRequest(request)
        navigateTo(PhotoDocumentPickerFragment.newInstance(request).forResult("REQUEST_CAMERA_PICKER"), "SNSPhotoDocumentPickerFragment2")
    }

    private fun pickFile() {
        // Only images of any subtype and PDFs are offered.
        docPicker.pickFile(FilePickerRequest(idDocSetType, arrayOf("image/*", "application/pdf")))
    }

    companion object {
        /** The fragment itself, as the owner of its view models. */
        @JvmStatic
        fun provide(fragment: SNSQuestionnaireFragment): Any = fragment
    }
}
