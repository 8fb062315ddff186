/*
 * A fragment that previews one image and returns a decision through finishWithResult under the key
 * result_data. onViewCreated reads PreviewImageData from the arguments, decodes the preview file
 * if there is one or else the main file, and wires the accept and retake buttons.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat.requireViewById
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.features.domain.documents.PreviewAcceptedResult
import com.ixrevan.sns.internal.features.domain.documents.PreviewImageData
import com.ixrevan.sns.internal.features.domain.documents.PreviewRetakeResult

/** Shows a picked document ("image_data") and hands back whether it is kept as "doc_set_type" or taken again. */
internal class SNSSimpleDocumentViewerFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_simple_viewer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = requireArguments().getParcelableCompat("image_data", PreviewImageData::class.java, null)
        (image?.previewData ?: image?.file)?.let {
            // BitmapFactory.decodeFile returns null for an unreadable or non-image file, which
            // leaves the view blank. The decode runs on the main thread.
            requireViewById<ImageView>(view, R.id.sns_viewer_image).setImageBitmap(BitmapFactory.decodeFile(it.path))
        }
        requireViewById<View>(view, R.id.sns_viewer_accept).setOnClickListener {
            // The accepted result carries this fragment's idDocSetType, so the receiver knows
            // which document set was kept.
            finishWithResult(bundleOf("result_data" to PreviewAcceptedResult(idDocSetType)))
        }
        requireViewById<View>(view, R.id.sns_viewer_retake).setOnClickListener {
            finishWithResult(bundleOf("result_data" to PreviewRetakeResult()))
        }
    }
}
