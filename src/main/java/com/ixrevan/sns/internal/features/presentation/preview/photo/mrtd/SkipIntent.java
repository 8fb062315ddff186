/*
 * A singleton matched by identity; MrtdScanViewModel answers it with a null phase.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * Leave the chip unread.
 */
public final class SkipIntent {
    public static final SkipIntent INSTANCE = new SkipIntent();

    private SkipIntent() {
    }
}
