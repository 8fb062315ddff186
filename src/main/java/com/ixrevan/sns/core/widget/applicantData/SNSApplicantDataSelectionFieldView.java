/*
 * Holds one chosen z, null until set; the inherited EditText is not updated when the selection
 * changes.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

import com.ixrevan.sns.internal.features.data.model.common.z;

/**
 * A field with one option to choose.
 */
public class SNSApplicantDataSelectionFieldView extends SNSApplicantDataBaseFieldView {
    private z selectedItem;

    public z getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(z selectedItem) {
        this.selectedItem = selectedItem;
    }

    public SNSApplicantDataSelectionFieldView(Context context) {
        super(context);
    }
}
