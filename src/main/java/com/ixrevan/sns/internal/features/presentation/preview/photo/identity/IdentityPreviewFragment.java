/*
 * Identity document preview fragment on the base fragment; provide returns the very fragment
 * given, typed as Object, for view model ownership.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that shows the photos of an identity document.
 */
public class IdentityPreviewFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(IdentityPreviewFragment fragment) {
        return fragment;
    }
}
