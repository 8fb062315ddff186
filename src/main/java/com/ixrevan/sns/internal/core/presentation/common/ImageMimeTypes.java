package com.ixrevan.sns.internal.core.presentation.common;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnyMimeType;
import unnamed.Collections;
import unnamed.MimeTypeResult;
import unnamed.ObjectUtils;
import unnamed.SpecificMimeType;
import unnamed.Strings;
import unnamed.TextUtil;

public abstract class ImageMimeTypes {
    /**
     * True only for a non-empty array whose entries all begin with "image/" after trimming.
     */
    public static final boolean isImageMimeTypes(String[] mimeTypes) {
        if (mimeTypes.length == 0) {
            return false;
        }
        for (String mimeType : mimeTypes) {
            if (!TextUtil.startsWith(Strings.trim(mimeType).toString(), false, "image/")) {
                return false;
            }
        }
        return true;
    }

    public static final MimeTypeResult resolveImageMimeType(String[] mimeTypes) {
        if (ImageMimeTypes.isImageMimeTypes(mimeTypes)) {
            ArrayList arrayList = new ArrayList(mimeTypes.length);
            for (String mimeType : mimeTypes) {
                arrayList.add(Strings.trim(mimeType).toString());
            }
            List<String> list = Collections.toList(Collections.distinct(arrayList));
            if (!list.isEmpty()) {
                // Any type other than the wildcard narrows the result to a single specific type, if possible
                for (String type : list) {
                    if (!ObjectUtils.areEqual(type, "image/*")) {
                        return list.size() == 1 ? new SpecificMimeType((String) Collections.first(list)) : null;
                    }
                }
                return AnyMimeType.INSTANCE;
            }
            return AnyMimeType.INSTANCE;
        }
        return null;
    }
}
