/*
 * Proof-of-address fragment; provide returns the fragment it receives as Object, for view model
 * ownership.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The proof-of-address screen.
 */
public class PoaFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(PoaFragment fragment) {
        return fragment;
    }
}
