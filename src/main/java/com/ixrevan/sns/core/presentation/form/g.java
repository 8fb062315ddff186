/*
 * Reads what the user entered in an applicant-data field view and turns it into the string form
 * its model needs. b serves the multi-valued models m0, k0 and o and returns a list of ids. a
 * serves the single-valued models and returns one string. Both branch on the runtime type of the
 * d1 model and then read the matching view subclass. Models that belong to the other method fall
 * into an explicit null branch, so callers must pick the method by model type.
 */
package com.ixrevan.sns.core.presentation.form;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.a1;
import com.ixrevan.sns.internal.core.presentation.form.model.c0;
import com.ixrevan.sns.internal.core.presentation.form.model.c1;
import com.ixrevan.sns.internal.core.presentation.form.model.d1;
import com.ixrevan.sns.internal.core.presentation.form.model.e0;
import com.ixrevan.sns.internal.core.presentation.form.model.g0;
import com.ixrevan.sns.internal.core.presentation.form.model.i0;
import com.ixrevan.sns.internal.core.presentation.form.model.k0;
import com.ixrevan.sns.internal.core.presentation.form.model.l;
import com.ixrevan.sns.internal.core.presentation.form.model.m0;
import com.ixrevan.sns.internal.core.presentation.form.model.o;
import com.ixrevan.sns.internal.core.presentation.form.model.o0;
import com.ixrevan.sns.internal.core.presentation.form.model.q;
import com.ixrevan.sns.internal.core.presentation.form.model.q0;
import com.ixrevan.sns.internal.core.presentation.form.model.s;
import com.ixrevan.sns.internal.core.presentation.form.model.s0;
import com.ixrevan.sns.internal.core.presentation.form.model.u;
import com.ixrevan.sns.internal.core.presentation.form.model.u0;
import com.ixrevan.sns.internal.core.presentation.form.model.w;
import com.ixrevan.sns.internal.core.presentation.form.model.w0;
import com.ixrevan.sns.internal.core.presentation.form.model.y;
import com.ixrevan.sns.internal.core.presentation.form.model.y0;
import com.ixrevan.sns.internal.features.data.model.common.z;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.CollectionUtils;
import unnamed.StringUtils;
import unnamed.WhenChecks;

public abstract class g {
    /**
     * Collects the string ids of a multi-valued field. Unlike a, it casts the view directly, so a
     * view that does not match the model throws ClassCastException. Multiselect and country lists
     * are returned even when empty, but an empty file list becomes null.
     */
    public static final ArrayList b(SNSApplicantDataBaseFieldView sNSApplicantDataBaseFieldView, d1 fieldModel) {
        ArrayList<String> arrayList;
        if (fieldModel instanceof m0) {
            Iterable iterableSelectedItems = ((SNSApplicantDataMutilselectFieldView) sNSApplicantDataBaseFieldView).getSelectedItems();
            // The initial capacity comes from CollectionUtils.sizeOrDefault with 10 as the
            // fallback. It only affects allocation, never the contents.
            arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterableSelectedItems, 10));
            Iterator it = iterableSelectedItems.iterator();
            while (it.hasNext()) {
                // Each selected item adds its a field, in the order getSelectedItems iterates.
                arrayList.add(((z) it.next()).a);
            }
        } else {
            if (fieldModel instanceof k0) {
                Iterable files = ((SNSApplicantDataFileFieldView) sNSApplicantDataBaseFieldView).getFiles();
                arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(files, 10));
                Iterator it2 = files.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((SNSApplicantDataFileFieldView.Attachment) it2.next()).getId());
                }
                // Only files map an empty list to null. Example: two attachments give [id1, id2],
                // no attachments give null.
                return !arrayList.isEmpty() ? arrayList : null;
            }
            if (fieldModel instanceof o) {
                Iterable selectedCountries = ((SNSApplicantDataMultipleCountrySelectionFieldView) sNSApplicantDataBaseFieldView).getSelectedCountries();
                arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(selectedCountries, 10));
                Iterator it3 = selectedCountries.iterator();
                while (it3.hasNext()) {
                    // Each selected country adds its a field. An empty selection yields an empty
                    // list, not null.
                    arrayList.add(((com.ixrevan.sns.internal.features.presentation.country.b) it3.next()).a);
                }
            } else {
                // These models are read by a, the single-value method, and have no list form here.
                if ((fieldModel instanceof l) || (fieldModel instanceof q) || (fieldModel instanceof s) || (fieldModel instanceof u) || (fieldModel instanceof c0) || (fieldModel instanceof o0) || (fieldModel instanceof s0) || (fieldModel instanceof u0) || (fieldModel instanceof y0) || (fieldModel instanceof a1) || (fieldModel instanceof e0) || (fieldModel instanceof w) || (fieldModel instanceof q0) || (fieldModel instanceof w0) || (fieldModel instanceof g0) || (fieldModel instanceof y) || (fieldModel instanceof c1) || (fieldModel instanceof com.ixrevan.sns.internal.core.presentation.form.model.h) || (fieldModel instanceof i0)) {
                    return null;
                }
                // A model type that matches no branch goes to WhenChecks.noWhenBranchMatched; if
                // that call returns, the result is null.
                WhenChecks.noWhenBranchMatched();
                return null;
            }
        }
        return arrayList;
    }

    /**
     * Returns the single string value of a field, or null when the view holds nothing usable. Each
     * branch tests the view type with instanceof and returns null on a mismatch instead of
     * throwing. The text models y0, a1 and s0 bypass every branch and read getValue at the end.
     */
    public static final String a(SNSApplicantDataBaseFieldView sNSApplicantDataBaseFieldView, d1 fieldModel) {
        // The negated test sends y0, a1 and s0 straight to the plain getValue read below; every
        // other model is handled inside this block.
        if (!(fieldModel instanceof y0) && !(fieldModel instanceof a1) && !(fieldModel instanceof s0)) {
            if (fieldModel instanceof o0) {
                SNSApplicantDataPhoneFieldView sNSApplicantDataPhoneFieldView = sNSApplicantDataBaseFieldView instanceof SNSApplicantDataPhoneFieldView ? (SNSApplicantDataPhoneFieldView) sNSApplicantDataBaseFieldView : null;
                // A view that is not a phone view yields null; otherwise viewutils.c.a builds the
                // string from the phone view.
                return sNSApplicantDataPhoneFieldView == null ? null : com.ixrevan.sns.core.presentation.form.viewutils.c.a(sNSApplicantDataPhoneFieldView);
            }
            if (fieldModel instanceof u0) {
                SNSApplicantDataSelectionFieldView sNSApplicantDataSelectionFieldView = sNSApplicantDataBaseFieldView instanceof SNSApplicantDataSelectionFieldView ? (SNSApplicantDataSelectionFieldView) sNSApplicantDataBaseFieldView : null;
                if (sNSApplicantDataSelectionFieldView == null) {
                    return null;
                }
                z selectedItem = sNSApplicantDataSelectionFieldView.getSelectedItem();
                if (selectedItem == null) {
                    return null;
                }
                // Returns the a field of the selected z entry; with no selection the result is
                // null.
                return selectedItem.a;
            }
            if (fieldModel instanceof l) {
                SNSApplicantDataBoolFieldView sNSApplicantDataBoolFieldView = sNSApplicantDataBaseFieldView instanceof SNSApplicantDataBoolFieldView ? (SNSApplicantDataBoolFieldView) sNSApplicantDataBaseFieldView : null;
                if (sNSApplicantDataBoolFieldView == null) {
                    return null;
                }
                // Only a checked box yields a value.
                Boolean checked = Boolean.valueOf(sNSApplicantDataBoolFieldView.isChecked());
                if (!checked.booleanValue()) {
                    checked = null;
                }
                if (checked == null) {
                    return null;
                }
                // A checked box always yields the string "true"; an unchecked one gives null,
                // never "false".
                return checked.toString();
            }
            if (fieldModel instanceof s) {
                SNSApplicantDataCalendarFieldView sNSApplicantDataCalendarFieldView = sNSApplicantDataBaseFieldView instanceof SNSApplicantDataCalendarFieldView ? (SNSApplicantDataCalendarFieldView) sNSApplicantDataBaseFieldView : null;
                if (sNSApplicantDataCalendarFieldView == null) {
                    return null;
                }
                SimpleDateFormat simpleDateFormat = com.ixrevan.sns.core.presentation.form.viewutils.b.a;
                Date selectedDate = sNSApplicantDataCalendarFieldView.getSelectedDate();
                if (selectedDate == null) {
                    return null;
                }
                // Calendar fields format with the shared SimpleDateFormat in viewutils.b.a. With
                // no date chosen, the result is null.
                return com.ixrevan.sns.core.presentation.form.viewutils.b.a.format(selectedDate);
            }
            if (fieldModel instanceof u) {
                SNSApplicantDataDateTimeFieldView sNSApplicantDataDateTimeFieldView = sNSApplicantDataBaseFieldView instanceof SNSApplicantDataDateTimeFieldView ? (SNSApplicantDataDateTimeFieldView) sNSApplicantDataBaseFieldView : null;
                if (sNSApplicantDataDateTimeFieldView == null) {
                    return null;
                }
                SimpleDateFormat simpleDateFormat2 = com.ixrevan.sns.core.presentation.form.viewutils.a.a;
                Date selectedDate2 = sNSApplicantDataDateTimeFieldView.getSelectedDate();
                if (selectedDate2 == null) {
                    return null;
                }
                // Date-time fields use the separate formatter viewutils.a.a, so their string
                // layout is set there rather than by the calendar formatter.
                return com.ixrevan.sns.core.presentation.form.viewutils.a.a.format(selectedDate2);
            }
            if (fieldModel instanceof q) {
                SNSApplicantDataSelectionCountryFieldView sNSApplicantDataSelectionCountryFieldView = sNSApplicantDataBaseFieldView instanceof SNSApplicantDataSelectionCountryFieldView ? (SNSApplicantDataSelectionCountryFieldView) sNSApplicantDataBaseFieldView : null;
                if (sNSApplicantDataSelectionCountryFieldView == null) {
                    return null;
                }
                com.ixrevan.sns.internal.features.presentation.country.b selectedCountry = sNSApplicantDataSelectionCountryFieldView.getSelectedCountry();
                if (selectedCountry == null) {
                    return null;
                }
                // Returns the a field of the selected country, or null if none is chosen.
                return selectedCountry.a;
            }
            if (fieldModel instanceof c0) {
                SNSApplicantDataFileFieldView sNSApplicantDataFileFieldView = sNSApplicantDataBaseFieldView instanceof SNSApplicantDataFileFieldView ? (SNSApplicantDataFileFieldView) sNSApplicantDataBaseFieldView : null;
                if (sNSApplicantDataFileFieldView == null) {
                    return null;
                }
                List<SNSApplicantDataFileFieldView.Attachment> files = sNSApplicantDataFileFieldView.getFiles();
                // A null file list and an empty one both end as null.
                if (files == null) {
                    return null;
                }
                // A single-file field reports only its first attachment. Example: files [A, B]
                // give A's id.
                SNSApplicantDataFileFieldView.Attachment attachment = CollectionsKt.firstOrNull(files);
                if (attachment == null) {
                    return null;
                }
                return attachment.getId();
            }
            // The multi-valued models k0, m0 and o, which b reads, and the remaining listed types
            // have no single string here, so they give null.
            if ((fieldModel instanceof k0) || (fieldModel instanceof m0) || (fieldModel instanceof o) || (fieldModel instanceof w) || (fieldModel instanceof e0) || (fieldModel instanceof q0) || (fieldModel instanceof w0) || (fieldModel instanceof c1) || (fieldModel instanceof g0) || (fieldModel instanceof y) || (fieldModel instanceof com.ixrevan.sns.internal.core.presentation.form.model.h) || (fieldModel instanceof i0)) {
                return null;
            }
            WhenChecks.noWhenBranchMatched();
            return null;
        }
        String value = sNSApplicantDataBaseFieldView.getValue();
        // StringUtils.isBlank decides what counts as empty; a rejected value becomes null, and an
        // accepted value is returned as is, untrimmed.
        if (StringUtils.isBlank(value)) {
            return null;
        }
        return value;
    }
}
