/*
 * Each setDrawOutline call sets a new rounded background, so turning the outline off drops the old
 * stroke.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The SDK's secondary button: plain text, or outlined in its text color.
 */
public class SNSSecondaryButton extends Button {
    public SNSSecondaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawOutline(false);
    }

    public void setDrawOutline(boolean drawOutline) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        if (drawOutline) {
            // A 1 dp stroke rounded to whole pixels, 3 px at density 2.75, in the text color of
            // that moment; later text color changes leave it as is.
            background.setStroke(Math.round(getResources().getDisplayMetrics().density), getCurrentTextColor());
        }
        setBackground(background);
    }
}
