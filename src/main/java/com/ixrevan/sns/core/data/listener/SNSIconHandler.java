/*
 * Finds icons by drawable resource name in the app's package; SNSCommonIcons holds the SDK's icon
 * names, and an app can subclass the handler and override onResolveIcon to supply other drawables.
 */
package com.ixrevan.sns.core.data.listener;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Gives the SDK's icons by name; an app may set its own to change them.
 */
public class SNSIconHandler {
    /**
     * The drawable resource named imageName, or null when there is none.
     */
    public Drawable onResolveIcon(Context context, String imageName) {
        int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        // getIdentifier gives 0 when no drawable has that name, which is turned into null here.
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public enum SNSCommonIcons {
        ICON_CAMERA("sns_ic_camera"),
        GALLERY_SMALL("sns_ic_gallery");

        private final String imageName;

        SNSCommonIcons(String imageName) {
            this.imageName = imageName;
        }

        public String getImageName() {
            return imageName;
        }
    }
}
