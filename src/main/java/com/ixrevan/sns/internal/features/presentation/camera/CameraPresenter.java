/*
 * Declares the camera presenter; provide hands the same instance back, typed as Object.
 */
package com.ixrevan.sns.internal.features.presentation.camera;

/**
 * Drives a camera screen.
 */
public class CameraPresenter {
    /**
     * The camera presenter itself, to those it hands itself to.
     */
    public static Object provide(CameraPresenter cameraPresenter) {
        return cameraPresenter;
    }
}
