/*
 * A radio button whose static a sets a fresh rounded GradientDrawable as its background and
 * returns it so the caller can style it further.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.RadioButton;

/**
 * A radio button drawn as a card.
 */
public class SNSCardRadioButton extends RadioButton {
    public SNSCardRadioButton(Context context) {
        super(context);
    }

    /**
     * Gives the view its card background, with corners rounded for the context's density.
     */
    public static Object a(SNSCardRadioButton view, Context context) {
        GradientDrawable card = new GradientDrawable();
        // 8 dp converted to pixels: at density 3.0 the radius is 24 px.
        card.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        view.setBackground(card);
        return card;
    }
}
