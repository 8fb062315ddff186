/*
 * Wraps one Intent for a screen to start; the field holds the same Intent object it was given.
 */
package com.ixrevan.sns.internal.features.data.model.common;

import android.content.Intent;

/**
 * Where a screen sends the user to fix what stops it, as the activity to open.
 */
public final class NavigationAction {
    public final Intent intent;

    public NavigationAction(Intent intent) {
        this.intent = intent;
    }
}
