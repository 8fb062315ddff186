/*
 * Error screen fragment; provide returns the very fragment passed in, typed as Object, for view
 * model ownership.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that shows an error.
 */
public class ErrorFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(ErrorFragment fragment) {
        return fragment;
    }
}
