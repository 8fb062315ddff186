/*
 * Rewrites a text view's spans so links report to a callback; the view gets a copy of its text
 * with new spans and a link movement method.
 */
package com.ixrevan.sns.internal.core.common;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class LinkClickSupport {
    private LinkClickSupport() {
    }

    /**
     * Hands the url of each link tapped in the view's text to onLinkClick instead of opening it.
     */
    public static void setOnLinkClick(TextView view, Function1 onLinkClick) {
        SpannableString text = new SpannableString(view.getText());
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            // The URLSpan is removed before the new span covers the same start and end, so a tap
            // runs only the callback.
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onLinkClick.invoke(link.getURL());
                }
            }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        // Without LinkMovementMethod, taps would not reach the spans' onClick.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
