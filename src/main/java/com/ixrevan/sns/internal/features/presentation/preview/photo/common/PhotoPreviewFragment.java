/*
 * Document photo preview fragment; the static provide returns it as Object, so it can serve as its
 * view models' owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that shows a photo of a document.
 */
public class PhotoPreviewFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(PhotoPreviewFragment fragment) {
        return fragment;
    }
}
