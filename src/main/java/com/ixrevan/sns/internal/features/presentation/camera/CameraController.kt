/*
 * The camera screen's root controller: it wraps the fragment in a screen host for the base
 * lifecycle controller, and provide returns it unchanged as Any.
 */
package com.ixrevan.sns.internal.features.presentation.camera

import com.ixrevan.sns.internal.core.presentation.common.BaseLifecycleController
import com.ixrevan.sns.internal.core.presentation.common.FragmentScreenHost

/** The root controller of a camera screen. */
internal class CameraController(fragment: CameraFragment) : BaseLifecycleController(FragmentScreenHost(fragment)) {
    /**
     * Fixed tag for this controller's logging.
     */
    override val logTag: String = "CameraController"

    companion object {
        /** The controller itself, to those it hands itself to. */
        @JvmStatic
        fun provide(controller: CameraController): Any = controller
    }
}
