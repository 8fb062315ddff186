/*
 * Intro screen fragment; provide returns the same fragment as Object, as the owner of its view
 * models.
 */
package com.ixrevan.sns.internal.features.presentation.intro;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that introduces a step.
 */
public class IntroFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(IntroFragment fragment) {
        return fragment;
    }
}
