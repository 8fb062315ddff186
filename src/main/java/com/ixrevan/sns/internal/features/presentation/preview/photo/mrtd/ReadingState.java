/*
 * ViewStateCollector builds this state for the READING phase. Its only text is the cancel
 * button's.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * The chip is being read.
 */
public final class ReadingState extends MrtdState {
    public final CharSequence secondaryButtonText;

    public ReadingState(CharSequence secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }
}
