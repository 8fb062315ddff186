/*
 * One shared day-only pattern for date answers; Locale.US keeps the output the same in every
 * device locale.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The format of a date answer.
 */
public final class b {
    public static final SimpleDateFormat a = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private b() {
    }
}
