/*
 * Document camera fragment on the base fragment. Its static provide returns the fragment unchanged
 * as Object, so it can own its view models.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The camera screen that takes a document.
 */
public class DocumentCameraFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(DocumentCameraFragment fragment) {
        return fragment;
    }
}
