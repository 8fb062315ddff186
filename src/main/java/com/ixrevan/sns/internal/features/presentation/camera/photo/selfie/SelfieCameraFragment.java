/*
 * Selfie camera fragment on the base fragment; provide returns the same fragment as Object to
 * serve as its view models' owner.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The camera screen that takes a selfie.
 */
public class SelfieCameraFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(SelfieCameraFragment fragment) {
        return fragment;
    }
}
