/*
 * OTP screen fragment on the base fragment; provide returns it unchanged as Object, to stand as
 * its view models' owner.
 */
package com.ixrevan.sns.internal.features.presentation.otp;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that checks a one-time code.
 */
public class OtpFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(OtpFragment fragment) {
        return fragment;
    }
}
