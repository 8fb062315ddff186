/*
 * Holds one chosen b, null until setSelectedCountry is called; it is kept apart from the inherited
 * EditText, whose text does not change with it.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

import com.ixrevan.sns.internal.features.presentation.country.b;

/**
 * A country field.
 */
public class SNSApplicantDataSelectionCountryFieldView extends SNSApplicantDataBaseFieldView {
    private b selectedCountry;

    public b getSelectedCountry() {
        return selectedCountry;
    }

    public void setSelectedCountry(b selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public SNSApplicantDataSelectionCountryFieldView(Context context) {
        super(context);
    }
}
