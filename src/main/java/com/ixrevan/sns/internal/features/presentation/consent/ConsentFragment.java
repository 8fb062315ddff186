/*
 * Consent screen fragment on the base fragment; the static provide returns it unchanged as Object,
 * as the owner of its view models.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that asks the applicant to accept the agreements.
 */
public class ConsentFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(ConsentFragment fragment) {
        return fragment;
    }
}
