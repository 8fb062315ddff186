/*
 * Keeps the chosen options as a list of z that starts null; the setter stores the caller's list
 * itself, and the inherited text is left alone.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

import com.ixrevan.sns.internal.features.data.model.common.z;

import java.util.List;

/**
 * A field with several options to choose.
 */
public class SNSApplicantDataMutilselectFieldView extends SNSApplicantDataBaseFieldView {
    private List<z> selectedItems;

    public List<z> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<z> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public SNSApplicantDataMutilselectFieldView(Context context) {
        super(context);
    }
}
