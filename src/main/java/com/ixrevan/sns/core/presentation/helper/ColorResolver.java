/*
 * Looks up a theme color by the attribute name an SNSColorElement carries, against the theme of
 * the view's context.
 */
package com.ixrevan.sns.core.presentation.helper;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.ixrevan.sns.core.theme.SNSColorElement;

public final class ColorResolver {
    private ColorResolver() {
    }

    /**
     * The color the view's theme gives the element, or null when the theme gives none.
     */
    public static Integer resolveColor(View view, SNSColorElement element) {
        Context context = view.getContext();
        int attr = context.getResources().getIdentifier(element.attribute, "attr", context.getPackageName());
        TypedValue value = new TypedValue();
        // An attribute the app does not declare gives id 0; passing true makes resolveAttribute
        // follow references to the final value.
        if (attr == 0 || !context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        return value.data;
    }
}
