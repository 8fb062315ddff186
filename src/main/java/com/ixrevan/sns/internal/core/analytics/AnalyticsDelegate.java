/*
 * Reports taps by writing one info line to Logcat under the tag SNSAnalytics.
 */
package com.ixrevan.sns.internal.core.analytics;

import android.util.Log;

/**
 * Reports what the user does on a screen.
 */
public class AnalyticsDelegate {
    /**
     * Reports a tap on control; the mask tells which of the optional arguments were left out.
     */
    public static void trackControl(AnalyticsDelegate delegate, Control control, Object payload, int mask) {
        // Screen and document set are passed as null, so they print as "null" in the log line.
        delegate.track(null, null, control, payload);
    }

    public void track(String screen, String idDocSetType, Control control, Object payload) {
        Log.i("SNSAnalytics", "control " + control + " screen " + screen + " docSet " + idDocSetType + " payload " + payload);
    }
}
