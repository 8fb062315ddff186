/*
 * Holds the chosen countries as a list of b, null until setSelectedCountries is called; the list
 * is stored as given and the inherited EditText is not updated.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

import com.ixrevan.sns.internal.features.presentation.country.b;

import java.util.List;

/**
 * A field with several countries.
 */
public class SNSApplicantDataMultipleCountrySelectionFieldView extends SNSApplicantDataBaseFieldView {
    private List<b> selectedCountries;

    public List<b> getSelectedCountries() {
        return selectedCountries;
    }

    public void setSelectedCountries(List<b> selectedCountries) {
        this.selectedCountries = selectedCountries;
    }

    public SNSApplicantDataMultipleCountrySelectionFieldView(Context context) {
        super(context);
    }
}
