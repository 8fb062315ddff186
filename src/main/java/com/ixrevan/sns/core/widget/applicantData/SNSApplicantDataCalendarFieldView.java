/*
 * Holds the chosen date, null until setSelectedDate is called; the Date is stored as passed, and
 * the inherited text is left unchanged.
 */
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

import java.util.Date;

/**
 * A date field.
 */
public class SNSApplicantDataCalendarFieldView extends SNSApplicantDataBaseFieldView {
    private Date selectedDate;

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public SNSApplicantDataCalendarFieldView(Context context) {
        super(context);
    }
}
