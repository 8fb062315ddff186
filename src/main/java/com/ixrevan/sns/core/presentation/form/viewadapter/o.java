/*
 * The static a binds a d1 to a holder, replacing any earlier one, and returns UnitValue.INSTANCE
 * as its empty result.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.internal.core.presentation.form.model.d1;

import unnamed.UnitValue;

/**
 * View holder of one form field.
 */
public class o {
    public d1 item;

    /**
     * Binds the field to the holder.
     */
    public static Object a(o holder, d1 item) {
        holder.item = item;
        return UnitValue.INSTANCE;
    }
}
