/*
 * The fragment for the document preview. Its static provide returns its argument unchanged, so
 * callers get back the very same instance.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that shows a document file.
 */
public class SimplePreviewFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(SimplePreviewFragment fragment) {
        return fragment;
    }
}
