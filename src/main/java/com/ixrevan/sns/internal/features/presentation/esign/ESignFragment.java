/*
 * E-sign fragment on the base fragment; provide returns it unchanged as Object, so it can own its
 * view models.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen where the applicant signs electronically.
 */
public class ESignFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(ESignFragment fragment) {
        return fragment;
    }
}
