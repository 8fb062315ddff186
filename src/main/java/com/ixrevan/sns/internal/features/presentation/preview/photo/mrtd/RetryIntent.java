/*
 * A singleton; MrtdScanViewModel.intent compares by identity, so only INSTANCE is recognised.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * Read the chip (again).
 */
public final class RetryIntent {
    public static final RetryIntent INSTANCE = new RetryIntent();

    private RetryIntent() {
    }
}
