/*
 * Electronic ID PIN fragment on the base fragment; provide hands the fragment back unchanged as
 * Object, as view model owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.pin;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that asks for the PIN of an electronic ID.
 */
public class EidPinFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(EidPinFragment fragment) {
        return fragment;
    }
}
