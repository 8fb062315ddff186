/*
 * Pairs a setting key with a fixed flag; getValue ignores its receiver and always answers the flag
 * given to the constructor.
 */
package com.ixrevan.sns.internal.core.presentation.common;

/**
 * The setting key of a controller's full-screen mode, read as a property; it holds the value it
 * was built with.
 */
public final class FullScreenToggle {
    public final String key;
    public final boolean enabled;

    public FullScreenToggle(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    public boolean getValue(Object thisRef) {
        return enabled;
    }
}
