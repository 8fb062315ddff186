/*
 * ViewStateCollector.toState builds this error state. A non-null action comes only from NFC being
 * switched off and makes the primary text the settings label. A null action gives the retry label.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.internal.features.data.model.common.NavigationAction;

/**
 * The chip can't be read; action, when there is one, leads to what fixes it.
 */
public final class ErrorState extends MrtdState {
    public final CharSequence primaryButtonText;
    public final CharSequence secondaryButtonText;
    public final NavigationAction action;

    public ErrorState(CharSequence primaryButtonText, CharSequence secondaryButtonText, NavigationAction action) {
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.action = action;
    }
}
