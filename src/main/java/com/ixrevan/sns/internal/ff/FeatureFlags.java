/*
 * Static on/off switches. Each FeatureFlag is a mutable boolean that reads false until
 * setEnabled(true) is called.
 */
package com.ixrevan.sns.internal.ff;

/**
 * The SDK's features that the app or the server turn on.
 */
public final class FeatureFlags {
    public static final FeatureFlag cameraFullScreen = new FeatureFlag();

    private FeatureFlags() {
    }

    public static final class FeatureFlag {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
