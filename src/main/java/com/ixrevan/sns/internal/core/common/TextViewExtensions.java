/*
 * Sets text and visibility together; GONE also frees the view's layout space, and an empty but
 * non-null text still shows the view.
 */
package com.ixrevan.sns.internal.core.common;

import android.view.View;
import android.widget.TextView;

public final class TextViewExtensions {
    private TextViewExtensions() {
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    public static void applyText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
