/*
 * Forwards only create and destroy of the observed owner, as createView and destroyView on the
 * controller; every other event keeps the default no-op.
 */
package com.ixrevan.sns.internal.core.presentation.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Relays the lifecycle of the host's view to the root controller. */
internal class LifecycleObserverImpl(private val controller: BaseLifecycleController) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = controller.createView()

    override fun onDestroy(owner: LifecycleOwner) = controller.destroyView()
}
