/*
 * Passes a tap with its screen and document set type straight on to delegate.track, which logs it.
 */
package com.ixrevan.sns.internal.core.analytics;

public final class ControlAnalytics {
    private ControlAnalytics() {
    }

    /**
     * Reports a tap on control of a screen; the mask tells which of the optional arguments were left
     * out.
     */
    public static void trackControl(AnalyticsDelegate delegate, String screen, String idDocSetType, Control control, Object payload, int mask) {
        delegate.track(screen, idDocSetType, control, payload);
    }
}
