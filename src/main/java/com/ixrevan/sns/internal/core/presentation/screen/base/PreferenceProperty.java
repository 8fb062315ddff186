/*
 * Backs a Kotlin property with an entry of a SavedStateHandle, so the value lives in the saved
 * state under its key rather than in this object. Reading checks whether the key is present rather
 * than whether the value is null; writing always stores into the handle.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import androidx.lifecycle.SavedStateHandle;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A value kept in a saved-state handle under a key, or the default while none is kept; also a Kotlin
 * property delegate.
 */
public final class PreferenceProperty<T> implements ReadWriteProperty<Object, T> {
    public final SavedStateHandle handle;
    public final String key;
    private final T defaultValue;

    public PreferenceProperty(SavedStateHandle handle, String key, T defaultValue, boolean flag) {
        this.handle = handle;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T getValue() {
        // Presence is checked first so that a stored null comes back as null and not the default:
        // after setValue with null, reads answer null.
        return handle.contains(key) ? handle.<T>get(key) : defaultValue;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return getValue();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        handle.set(key, value);
    }
}
