/*
 * Keeps the latest location. The static a stores it on the given views, replacing any earlier one,
 * and returns the unit value.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.features.domain.utils.b;

import unnamed.UnitValue;

/**
 * Views of the geolocation screen.
 */
public class v1 {
    public b location;

    /**
     * Shows the location found.
     */
    public static Object a(v1 views, b location) {
        views.location = location;
        return UnitValue.INSTANCE;
    }
}
