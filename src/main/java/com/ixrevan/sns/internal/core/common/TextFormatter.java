/*
 * Parses the text as HTML in compact mode, which separates block elements by one line break
 * instead of two.
 */
package com.ixrevan.sns.internal.core.common;

import android.content.Context;
import android.text.Html;

public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * Turns the markup of a server text (bold, links, line breaks) into styled text.
     */
    public static CharSequence format(CharSequence text, Context context) {
        return Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT);
    }
}
