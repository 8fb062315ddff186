/*
 * Holds two maps, photo bitmaps and properties, and gives them value semantics: two instances are
 * equal, and hash alike, when both pairs of maps are equal. An instance is the first argument of
 * ScreenCallbacks.loadPhotoBitmaps.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import java.util.Map;

import unnamed.ObjectUtils;

public final class BitmapsWithProperties {
    public final Map photoBitmaps;
    public final Map properties;

    public BitmapsWithProperties(Map photoBitmaps, Map properties) {
        this.photoBitmaps = photoBitmaps;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitmapsWithProperties)) {
            return false;
        }
        BitmapsWithProperties bitmapsWithProperties = (BitmapsWithProperties) other;
        if (!ObjectUtils.areEqual(this.photoBitmaps, bitmapsWithProperties.photoBitmaps)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.properties, bitmapsWithProperties.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the map hashes as photoBitmaps*31 + properties, so hashes 2 and 5 give 67.
        // Unlike Texts.hashCode, this does not check for null, so a null map throws
        // NullPointerException here.
        return this.properties.hashCode() + (this.photoBitmaps.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BitmapsWithProperties(photoBitmaps=" + this.photoBitmaps + ", properties=" + this.properties + ")";
    }
}
