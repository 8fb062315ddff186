/*
 * Listens for the camera screen's result and unwraps the DocumentPickerResult from its bundle for
 * onPhoto.
 */
package com.ixrevan.sns.internal.core.presentation.camera

import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.common.BaseLifecycleController
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult

/** Hands each photo that the camera screen returns for "REQUEST_CAMERA_PICKER" to [onPhoto]. */
internal class CameraController(
    parent: BaseLifecycleController,
    private val onPhoto: (DocumentPickerResult) -> Unit,
) : BaseLifecycleController(parent.host, parent) {
    override val logTag: String = "CameraController"

    override fun onViewCreated() {
        // BaseFragment.finishWithResult posts on the activity's fragment manager, so the listener
        // sits there; tied to the navigator's view lifecycle, it is removed when that view is
        // destroyed.
        host.hostActivity.supportFragmentManager.setFragmentResultListener(
            "REQUEST_CAMERA_PICKER",
            requireNavigator().viewLifecycleOwner,
        ) { _, bundle ->
            bundle.getParcelableCompat("result_data", DocumentPickerResult::class.java, null)?.let(onPhoto)
        }
    }
}
