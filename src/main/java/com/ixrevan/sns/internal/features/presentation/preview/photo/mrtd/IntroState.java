/*
 * ViewStateCollector.toState builds this state from the INTRO phase, reading all five texts from
 * the loaded strings. MrtdStateCollector passes it only to the layout state handler's bindState.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * What to do before the chip is read, with a link (action) to help.
 */
public final class IntroState extends MrtdState {
    public final CharSequence primaryButtonText;
    public final CharSequence secondaryButtonText;
    public final CharSequence title;
    public final CharSequence hint;
    public final CharSequence action;

    public IntroState(CharSequence primaryButtonText, CharSequence secondaryButtonText, CharSequence title, CharSequence hint, CharSequence action) {
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.title = title;
        this.hint = hint;
        this.action = action;
    }
}
