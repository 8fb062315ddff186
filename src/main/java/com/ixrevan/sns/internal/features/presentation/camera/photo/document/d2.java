/*
 * Holds the latest document camera state; the static a stores it on the presenter and returns the
 * unit value.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document;

import unnamed.UnitValue;

/**
 * Presenter of the document camera screen.
 */
public class d2 {
    public s2 state;

    /**
     * Shows a new state of the document camera.
     */
    public static Object a(d2 presenter, s2 state) {
        // The previous state is overwritten, and nothing else is notified.
        presenter.state = state;
        return UnitValue.INSTANCE;
    }
}
