/*
 * Exit survey fragment; the static provide returns the given fragment as Object, letting it serve
 * as its view models' owner.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that asks why the applicant leaves.
 */
public class ExitSurveyFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(ExitSurveyFragment fragment) {
        return fragment;
    }
}
