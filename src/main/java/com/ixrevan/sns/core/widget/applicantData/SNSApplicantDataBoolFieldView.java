/*
 * Adds a checked flag that starts false and lives only in this field; it is not tied to the
 * inherited EditText or to any check box view.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

/**
 * A check box field.
 */
public class SNSApplicantDataBoolFieldView extends SNSApplicantDataBaseFieldView {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public SNSApplicantDataBoolFieldView(Context context) {
        super(context);
    }
}
