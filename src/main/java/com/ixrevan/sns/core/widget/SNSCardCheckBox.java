/*
 * A check box whose static a gives it a new rounded GradientDrawable background and returns that
 * drawable for further styling.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.CheckBox;

/**
 * A check box drawn as a card.
 */
public class SNSCardCheckBox extends CheckBox {
    public SNSCardCheckBox(Context context) {
        super(context);
    }

    /**
     * Gives the view its card background, with corners rounded for the context's density.
     */
    public static Object a(SNSCardCheckBox view, Context context) {
        GradientDrawable card = new GradientDrawable();
        // The radius is 8 dp in pixels, so density 2.0 gives 16 px.
        card.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        view.setBackground(card);
        return card;
    }
}
