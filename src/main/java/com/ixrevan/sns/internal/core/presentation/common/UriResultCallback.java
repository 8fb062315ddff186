/*
 * Routes an activity-result Uri to FilePicker: kind 0 goes to onContentResult and any other value
 * to onDocumentResult. The Uri is passed on unchanged, null included.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class UriResultCallback implements ActivityResultCallback<Uri>
{
    public final int kind;
    public final FilePicker picker;

    public UriResultCallback(final FilePicker picker, final int kind) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onActivityResult(final Uri o) {
        switch (this.kind) {
            case 0: {
                FilePicker.onContentResult(this.picker, o);
                break;
            }
            default: {
                FilePicker.onDocumentResult(this.picker, o);
                break;
            }
        }
    }
}
