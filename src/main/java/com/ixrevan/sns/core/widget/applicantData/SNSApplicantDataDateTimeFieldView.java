/*
 * Holds the chosen date and time as one Date, null until set; setting it stores the object as
 * given without touching the inherited EditText.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

import java.util.Date;

/**
 * A date and time field.
 */
public class SNSApplicantDataDateTimeFieldView extends SNSApplicantDataBaseFieldView {
    private Date selectedDate;

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public SNSApplicantDataDateTimeFieldView(Context context) {
        super(context);
    }
}
