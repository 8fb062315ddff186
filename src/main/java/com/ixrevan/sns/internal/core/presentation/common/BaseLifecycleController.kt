/*
 * Runs a tree of controllers in step with a screen host's lifecycle. The root controller, built
 * with no parent, registers observers on the host lifecycle and on the activity lifecycle. Each
 * child adds itself to its parent's list and is driven only by that parent. Every lifecycle method
 * runs the children first, then logs, then calls its overridable hook. destroyView also clears the
 * view-binding handlers created through addHandler. Helper methods collect state against the
 * host's lifecycle owner and build keys that are scoped by the host id.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.log.SNSLoggers
import com.ixrevan.sns.internal.log.logError

internal abstract class BaseLifecycleController(
    @JvmField val host: ScreenHost,
    parent: BaseLifecycleController? = null,
) {

    abstract val logTag: String

    /**
     * Children are kept in the order they were created, so they receive each callback in that
     * order and before the parent's own hook runs.
     */
    private val children = arrayListOf<BaseLifecycleController>()

    private val lifecycleObserver = LifecycleObserverImpl(this)

    init {
        // The host observer is built for every controller, but only the root registers it.
        val hostLifecycleObserver = HostLifecycleObserver(this)
        // Only the root controller listens to the host; children are driven by their parent.
        if (parent == null) {
            host.lifecycle.addObserver(hostLifecycleObserver)
            host.withActivity { observeLifecycle(it) }
        } else {
            parent.children.add(this)
        }
    }

    fun create() {
        children.forEach { it.create() }
        logLifecycle("onCreate")
        onCreated()
    }

    fun destroy() {
        children.forEach { it.destroy() }
        logLifecycle("onDestroy")
    }

    fun resume() {
        children.forEach { it.resume() }
        logLifecycle("onResume")
        onResumed()
    }

    fun start() {
        children.forEach { it.start() }
        logLifecycle("onStart")
    }

    fun stop() {
        children.forEach { it.stop() }
        logLifecycle("onStop")
        onStopped()
    }

    fun createView() {
        children.forEach { it.createView() }
        logLifecycle("onCreateView")
        onViewCreated()
    }

    fun destroyView() {
        children.forEach { it.destroyView() }
        logLifecycle("onDestroyView")
        onViewDestroyed()
        // The handlers are cleared after onViewDestroyed has run, and after every child has
        // already cleared its own.
        disposables.forEach { it.clear() }
    }
    open fun onCreated() {}

    open fun onResumed() {}

    open fun onStopped() {}

    open fun onViewCreated() {}

    open fun onViewDestroyed() {}

    fun requireNavigator(): BaseFragment {
        // Throws IllegalStateException whenever host.dialogHost is null.
        return host.dialogHost ?: error("$logTag is hosted by an activity")
    }

    fun logLifecycle(message: String) {
        Log.d(host.logTag, "$logTag $message")
    }

    fun logError(message: String, tr: Throwable) {
        SNSLoggers.logError(host.logTag, "$logTag $message", tr)
    }

    private val disposables = arrayListOf<Clearable>()

    /**
     * The property receives the host's root view through rootView on each call, and that view can
     * be null.
     */
    fun addHandler(screen: Int): ViewBindingProperty {
        return ViewBindingProperty(screen) {
            rootView()
        }.also {
            disposables.add(it)
        }
    }

    fun <T> collectState(viewModel: StateSource<T>, consumer: (T) -> Unit) {
        collectWithLifecycle(viewModel.state, host.lifecycleOwner) { consumer(it) }
    }

    /**
     * For example, keyFor("pending") with a uniqueId of "abc" returns "pending_abc".
     */
    fun keyFor(key: String): String = "${key}_${host.uniqueId}"

    companion object {

        private fun BaseLifecycleController.observeLifecycle(owner: LifecycleOwner) {
            owner.lifecycle.addObserver(lifecycleObserver)
        }

        private fun BaseLifecycleController.rootView(): View? = host.rootView

        /** The root view of [controller]'s host, for DelegatingInvoker kind 0. */
        @JvmStatic
        fun provide(controller: BaseLifecycleController): View? = controller.rootView()
    }
}
