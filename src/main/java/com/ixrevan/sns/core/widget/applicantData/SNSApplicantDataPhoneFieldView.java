/*
 * Adds nothing to the base field; c.a reads the number from its text.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

/**
 * A phone number field.
 */
public class SNSApplicantDataPhoneFieldView extends SNSApplicantDataBaseFieldView {
    public SNSApplicantDataPhoneFieldView(Context context) {
        super(context);
    }
}
