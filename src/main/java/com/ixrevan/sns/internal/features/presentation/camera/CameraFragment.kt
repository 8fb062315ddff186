/*
 * The camera screen fragment builds an empty FrameLayout as its view and keeps a status bar
 * controller created from itself. Subclasses such as the photo document picker inherit both.
 */
package com.ixrevan.sns.internal.features.presentation.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.internal.core.presentation.common.TransparentStatusBarController

/**
 * The camera screen; it draws under the system bars while full screen is on. The camera itself is a device,
 * and its preview is left empty here.
 */
internal open class CameraFragment : BaseFragment() {
    /**
     * Created with the fragment at construction, before any view exists.
     */
    @JvmField
    val statusBarController = TransparentStatusBarController(this)

    /**
     * A bare FrameLayout on the inflater's context; no layout is inflated and container is unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
