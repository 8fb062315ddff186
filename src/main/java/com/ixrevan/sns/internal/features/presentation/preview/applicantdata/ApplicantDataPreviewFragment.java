/*
 * Applicant data preview fragment on the base fragment; the static provide returns the given
 * fragment unchanged as Object, so it can own view models.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import com.ixrevan.sns.core.presentation.base.BaseFragment;

/**
 * The screen that shows the applicant data to confirm.
 */
public class ApplicantDataPreviewFragment extends BaseFragment {
    /**
     * The fragment itself, as the owner of its view models.
     */
    public static Object provide(ApplicantDataPreviewFragment fragment) {
        return fragment;
    }
}
