/*
 * singleAnswers calls g.a and listAnswers calls g.b, each with a field view filled through its
 * setters and a model object, and compares the returned value. A null return is expected where a
 * field has no answer, or where the view and model kinds do not fit together. The views are
 * created against Robolectric's application context, so no activity is needed.
 */
package com.ixrevan.sns.core.presentation.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.c0;
import com.ixrevan.sns.internal.core.presentation.form.model.k0;
import com.ixrevan.sns.internal.core.presentation.form.model.l;
import com.ixrevan.sns.internal.core.presentation.form.model.m0;
import com.ixrevan.sns.internal.core.presentation.form.model.o;
import com.ixrevan.sns.internal.core.presentation.form.model.o0;
import com.ixrevan.sns.internal.core.presentation.form.model.s;
import com.ixrevan.sns.internal.core.presentation.form.model.u;
import com.ixrevan.sns.internal.core.presentation.form.model.u0;
import com.ixrevan.sns.internal.core.presentation.form.model.w;
import com.ixrevan.sns.internal.core.presentation.form.model.y0;
import com.ixrevan.sns.internal.features.data.model.common.z;
import com.ixrevan.sns.internal.features.presentation.country.b;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F7: a form field view's answer, in the shape its model asks for. */
@RunWith(RobolectricTestRunner.class)
public class FormAnswersTest {
    /**
     * Robolectric's application context is enough to construct the field views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void singleAnswers() {
        SNSApplicantDataBaseFieldView text = new SNSApplicantDataBaseFieldView(context);
        // Whitespace-only text is expected to count as no answer, while non-blank text comes back
        // unchanged.
        text.input.setText("  ");
        assertNull(g.a(text, new y0("name")));
        text.input.setText("Ana");
        assertEquals("Ana", g.a(text, new y0("name")));
        // A view of another kind than the model, and a model without an answer, give none.
        assertNull(g.a(text, new l("agree")));
        assertNull(g.a(text, new w("title")));

        SNSApplicantDataPhoneFieldView phone = new SNSApplicantDataPhoneFieldView(context);
        // The expected answer keeps the plus sign and the digits and drops the spaces and dashes.
        phone.input.setText("+34 600-11-22");
        assertEquals("+346001122", g.a(phone, new o0("phone")));
        SNSApplicantDataBoolFieldView agree = new SNSApplicantDataBoolFieldView(context);
        // An unchecked box must give null rather than false; a checked box gives the string true.
        assertNull(g.a(agree, new l("agree")));
        agree.setChecked(true);
        assertEquals("true", g.a(agree, new l("agree")));
        SNSApplicantDataCalendarFieldView date = new SNSApplicantDataCalendarFieldView(context);
        // GregorianCalendar months count from 0, so the month argument 4 is the fifth month, which
        // the expected text writes as 05.
        date.setSelectedDate(new GregorianCalendar(2024, 4, 1).getTime());
        assertEquals("2024-05-01", g.a(date, new s("dob")));
        SNSApplicantDataDateTimeFieldView time = new SNSApplicantDataDateTimeFieldView(context);
        // The expected text uses the 24-hour clock, so hour 13 stays 13, and it adds seconds as
        // 00.
        time.setSelectedDate(new GregorianCalendar(2024, 4, 1, 13, 5).getTime());
        assertEquals("2024-05-01 13:05:00", g.a(time, new u("at")));
        SNSApplicantDataSelectionFieldView choice = new SNSApplicantDataSelectionFieldView(context);
        // The expected answer is the string the selected item was built with.
        choice.setSelectedItem(new z("blue"));
        assertEquals("blue", g.a(choice, new u0("color")));
        SNSApplicantDataFileFieldView files = new SNSApplicantDataFileFieldView(context);
        files.setFiles(List.of(new SNSApplicantDataFileFieldView.Attachment("f1"), new SNSApplicantDataFileFieldView.Attachment("f2")));
        // With two files attached, the single-answer call is expected to return only the first
        // one.
        assertEquals("f1", g.a(files, new c0("scan")));
    }

    @Test
    public void listAnswers() {
        SNSApplicantDataMutilselectFieldView options = new SNSApplicantDataMutilselectFieldView(context);
        options.setSelectedItems(List.of(new z("a"), new z("b")));
        // The selected items come back as their strings, in the order they were set.
        assertEquals(List.of("a", "b"), g.b(options, new m0("tags")));
        SNSApplicantDataFileFieldView files = new SNSApplicantDataFileFieldView(context);
        files.setFiles(List.of());
        // An empty file list must give null, while an empty country list must give an empty list,
        // so the two kinds handle no selection differently.
        assertNull(g.b(files, new k0("scans")));
        SNSApplicantDataMultipleCountrySelectionFieldView countries = new SNSApplicantDataMultipleCountrySelectionFieldView(context);
        countries.setSelectedCountries(List.of());
        assertEquals(List.of(), g.b(countries, new o("countries")));
        // The same empty file view given the c0 model, which the single-answer test also uses,
        // must give null from g.b.
        assertNull(g.b(files, new c0("scan")));
    }
}
