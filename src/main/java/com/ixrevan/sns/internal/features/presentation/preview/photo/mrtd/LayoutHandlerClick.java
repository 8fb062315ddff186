/*
 * Lets one Function1 class serve five MrtdLayoutHandler button clicks. The id picks the static
 * method, the clicked View is passed through, and invoke returns whatever that method returns.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The button clicks of MrtdLayoutHandler: 0 retry and 1 skip after an error, 2 cancel while
 * reading, 3 start and 4 skip on the intro.
 */
public final class LayoutHandlerClick implements Function1 {
    public final MrtdLayoutHandler handler;
    public final int id;

    public LayoutHandlerClick(MrtdLayoutHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public final Object invoke(Object view) {
        // The argument is cast to View, so any other type throws ClassCastException.
        switch (this.id) {
            case 0:
                return MrtdLayoutHandler.onRetryClicked(this.handler, (View) view);
            case 1:
                return MrtdLayoutHandler.onSkipClicked(this.handler, (View) view);
            case 2:
                return MrtdLayoutHandler.onCancelClicked(this.handler, (View) view);
            case 3:
                return MrtdLayoutHandler.onStartClicked(this.handler, (View) view);
            // Ids 4 and above, and negative ids, all end up here.
            default:
                return MrtdLayoutHandler.onSkipButtonClicked(this.handler, (View) view);
        }
    }
}
