/*
 * Declares the document camera presenter; provide returns the instance it was given, unchanged and
 * typed as Object.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document;

/**
 * Drives the document camera screen.
 */
public class DocumentCameraPresenter {
    /**
     * The documentcamera presenter itself, to those it hands itself to.
     */
    public static Object provide(DocumentCameraPresenter documentCameraPresenter) {
        return documentCameraPresenter;
    }
}
