/*
 * Turns a Kotlin one-argument function into the view's click listener, replacing any listener set
 * before; the function's return value is dropped.
 */
package com.ixrevan.sns.internal.core.common;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickListeners {
    private ClickListeners() {
    }

    /**
     * Calls listener with the view on each click.
     */
    public static void setOnClick(Function1 listener, View view) {
        view.setOnClickListener(listener::invoke);
    }
}
