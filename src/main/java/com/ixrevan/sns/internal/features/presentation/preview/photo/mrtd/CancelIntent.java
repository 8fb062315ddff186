/*
 * Singleton with a private constructor; use INSTANCE, so comparing by identity works.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * Stop reading the chip.
 */
public final class CancelIntent {
    public static final CancelIntent INSTANCE = new CancelIntent();

    private CancelIntent() {
    }
}
