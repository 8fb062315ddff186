/*
 * A plain View subclass for the document frame, with nothing drawn of its own.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document;

import android.content.Context;
import android.view.View;

/**
 * The frame a document is held in on the camera screen.
 */
public class DocumentFrame extends View {
    /**
     * Only the context constructor exists, so the frame is made in code rather than inflated from
     * XML.
     */
    public DocumentFrame(Context context) {
        super(context);
    }
}
