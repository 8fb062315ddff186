/*
 * Looks a view up by id in a root view that may come and go. A hit is cached until the controller
 * calls clear when its view is destroyed.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.view.View
import kotlin.reflect.KProperty

/** Something a controller drops when its view is destroyed. */
interface Clearable {
    fun clear()
}

/**
 * The view with [id] in the root view, found on first use and kept until [clear]; null while there is no
 * root view.
 */
class ViewBindingProperty(private val id: Int, private val rootView: () -> View?) : Clearable {
    private var view: View? = null

    /**
     * A miss is not cached, so every read retries the lookup until the id is found.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): View? =
        view ?: rootView()?.findViewById<View>(id)?.also { view = it }

    override fun clear() {
        view = null
    }
}
