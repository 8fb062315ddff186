/*
 * Static-only helper; provide returns the given document frame unchanged as Object, and no
 * instances can be made.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document;

public final class DocumentCameraViews {
    private DocumentCameraViews() {
    }

    /**
     * The frame the document is held in.
     */
    public static Object provide(DocumentFrame frame) {
        return frame;
    }
}
