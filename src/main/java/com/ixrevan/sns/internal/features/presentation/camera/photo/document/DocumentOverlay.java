/*
 * Static-only helper whose provide returns the given view unchanged as Object.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document;

import android.view.View;

public final class DocumentOverlay {
    private DocumentOverlay() {
    }

    /**
     * The view the overlay is drawn over.
     */
    public static Object provide(View view) {
        return view;
    }
}
