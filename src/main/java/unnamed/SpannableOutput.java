/*
 * A spannable builder for rendered markdown, with a static helper that attaches spans over a
 * range.
 */
package unnamed;

import android.text.Spanned;
import android.text.SpannableStringBuilder;

/**
 * The text a markdown document renders into.
 */
public class SpannableOutput extends SpannableStringBuilder {
    public SpannableOutput(CharSequence text) {
        super(text);
    }

    /**
     * Sets a span, or each span of an array, over start..end. Null spans and an empty or
     * out-of-range span are skipped.
     */
    public static void setSpans(SpannableOutput output, Object spans, int start, int end) {
        // For example, with length 10, the range 3..7 is set, while 5..5 and 8..12 are skipped.
        if (spans == null || start >= end || start < 0 || end > output.length()) {
            return;
        }
        // A single span is wrapped in a one-element array so both forms share the loop.
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge is not covered.
        for (Object span : spans instanceof Object[] ? (Object[]) spans : new Object[] {spans}) {
            output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
