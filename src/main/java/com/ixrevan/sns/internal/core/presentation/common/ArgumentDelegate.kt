/*
 * Property delegate over the host fragment's arguments bundle, keyed by key and read back as type.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.os.Parcelable
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import kotlin.reflect.KProperty

/** A value kept in the host's arguments under [key], so it outlives the host's recreation. */
internal class ArgumentDelegate<T : Parcelable>(private val key: String, private val type: Class<T>) {
    /**
     * Null when the host has no arguments or nothing of that type is stored under key.
     */
    operator fun getValue(thisRef: BaseLifecycleController, property: KProperty<*>): T? =
        thisRef.host.arguments?.getParcelableCompat(key, type, null)

    operator fun setValue(thisRef: BaseLifecycleController, property: KProperty<*>, value: T?) {
        // Without an arguments bundle the value is dropped silently.
        thisRef.host.arguments?.putParcelable(key, value)
    }
}
