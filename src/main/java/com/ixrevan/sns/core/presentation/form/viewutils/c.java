/*
 * Reads the number from a phone field's text.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView;

public final class c {
    private c() {
    }

    /**
     * The phone number entered, as its digits after an optional "+", or null when there are none.
     */
    public static String a(SNSApplicantDataPhoneFieldView view) {
        // All but 0-9 and + is removed, so "+12 (34) 5-6" becomes "+123456"; text with neither
        // gives an empty string, hence null.
        String number = view.getValue().replaceAll("[^0-9+]", "");
        return number.isEmpty() ? null : number;
    }
}
