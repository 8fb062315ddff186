/*
 * The fragment for the selfie preview. Its static provide returns its argument unchanged, so
 * callers get back the very same instance.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that shows a selfie.
 */
public class SelfiePreviewFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(SelfiePreviewFragment fragment) {
        return fragment;
    }
}
