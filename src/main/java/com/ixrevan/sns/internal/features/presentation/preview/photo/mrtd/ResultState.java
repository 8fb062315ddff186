/*
 * ViewStateCollector builds this state for the RESULT_SUCCESS phase. Its one text is the continue
 * button's.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * The chip has been read.
 */
public final class ResultState extends MrtdState {
    public final CharSequence secondaryButtonText;

    public ResultState(CharSequence secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }
}
