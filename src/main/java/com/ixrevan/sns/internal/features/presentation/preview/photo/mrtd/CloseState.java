/*
 * A single shared state that tells the MRTD screen to close; when MrtdStateCollector receives it,
 * it pops the back stack.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * The screen is left.
 */
public final class CloseState extends MrtdState {
    public static final CloseState INSTANCE = new CloseState();

    private CloseState() {
    }
}
