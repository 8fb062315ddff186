/*
 * The fragment for the restrictions screen. Its static provide returns its argument unchanged, so
 * callers get back the very same instance.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that tells why the applicant can't go on.
 */
public class RestrictionsFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(RestrictionsFragment fragment) {
        return fragment;
    }
}
