/*
 * One shared pattern for date and time answers; Locale.US keeps the digits Western whatever the
 * device's language.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The format of a date and time answer.
 */
public final class a {
    public static final SimpleDateFormat a = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private a() {
    }
}
