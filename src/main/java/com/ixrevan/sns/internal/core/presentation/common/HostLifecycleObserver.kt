/*
 * Forwards the host's create, start, resume, stop and destroy events one to one to the
 * controller's matching calls. Pause has no override, so it keeps the default no-op and the
 * controller hears nothing on pause.
 */
package com.ixrevan.sns.internal.core.presentation.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Relays the host's lifecycle to the root controller. */
internal class HostLifecycleObserver(private val controller: BaseLifecycleController) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = controller.create()

    override fun onStart(owner: LifecycleOwner) = controller.start()

    override fun onResume(owner: LifecycleOwner) = controller.resume()

    override fun onStop(owner: LifecycleOwner) = controller.stop()

    override fun onDestroy(owner: LifecycleOwner) = controller.destroy()
}
