/*
 * Payment method selector fragment; the static provide hands the same fragment back, typed as
 * Object, as the owner of its view models.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that chooses a payment method.
 */
public class PaymentMethodSelectorFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(PaymentMethodSelectorFragment fragment) {
        return fragment;
    }
}
