/*
 * A LinearLayout holding one EditText made in the constructor; getValue reads its text, and
 * subclasses keep typed answers in fields of their own.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A field of the applicant's data; its text is the answer of a text field.
 */
public class SNSApplicantDataBaseFieldView extends LinearLayout {
    public final EditText input;

    public SNSApplicantDataBaseFieldView(Context context) {
        super(context);
        input = new EditText(context);
        addView(input);
    }

    public String getValue() {
        return input.getText().toString();
    }
}
