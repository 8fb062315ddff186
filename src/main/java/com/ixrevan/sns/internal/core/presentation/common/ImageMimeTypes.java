/*
 * Decides whether a list of MIME types asks only for images and, if so, turns it into the
 * media-type filter used by the photo picker; a null result means no such filter.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ObjectUtils;
import unnamed.StringHelpers;
import unnamed.TextUtil;

public abstract class ImageMimeTypes {
    public static final boolean isImageMimeTypes(String[] mimeTypes) {
        // An empty array is not treated as image-only, so resolveImageMimeType returns null for
        // it.
        if (mimeTypes.length == 0) {
            return false;
        }
        for (String mimeType : mimeTypes) {
            if (!TextUtil.matches(StringHelpers.trim(mimeType).toString(), false, "image/")) {
                return false;
            }
        }
        return true;
    }

    public static final PickVisualMedia.VisualMediaType resolveImageMimeType(String[] mimeTypes) {
        if (ImageMimeTypes.isImageMimeTypes(mimeTypes)) {
            ArrayList arrayList = new ArrayList(mimeTypes.length);
            for (String mimeType : mimeTypes) {
                arrayList.add(StringHelpers.trim(mimeType).toString());
            }
            List<String> list = CollectionUtils.toList(CollectionUtils.toSet(arrayList));
            if (!list.isEmpty()) {
                // Any type other than the wildcard narrows the result to a single specific type, if possible
                for (String type : list) {
                    if (!ObjectUtils.areEqual(type, "image/*")) {
                        return list.size() == 1 ? new PickVisualMedia.SingleMimeType(list.get(0)) : null;
                    }
                }
                return PickVisualMedia.ImageOnly.INSTANCE;
            }
            return PickVisualMedia.ImageOnly.INSTANCE;
        }
        return null;
    }
}
