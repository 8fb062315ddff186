/*
 * Electronic ID reader fragment; provide returns the same fragment as Object, letting it own its
 * view models.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that reads an electronic ID.
 */
public class EidMainFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(EidMainFragment fragment) {
        return fragment;
    }
}
