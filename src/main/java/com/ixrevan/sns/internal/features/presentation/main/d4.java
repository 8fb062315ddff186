/*
 * Holds the main screen's applicant data; the static a stores it on the given d4 and returns the
 * unit value.
 */
package com.ixrevan.sns.internal.features.presentation.main;

import com.ixrevan.sns.internal.features.data.model.common.h;

import unnamed.UnitValue;

/**
 * State of the SDK main screen.
 */
public class d4 {
    public h applicant;

    /**
     * Takes the applicant data the main screen shows.
     */
    public static Object a(d4 main, h applicant) {
        main.applicant = applicant;
        return UnitValue.INSTANCE;
    }
}
