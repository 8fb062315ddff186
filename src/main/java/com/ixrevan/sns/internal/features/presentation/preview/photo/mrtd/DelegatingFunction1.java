/*
 * Routes a one-argument callback to one of two static MrtdActionHandler methods. The route is
 * chosen by an id fixed at construction.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DelegatingFunction1 implements Function1 {
    public final int id;
    public final MrtdActionHandler handler;

    public DelegatingFunction1(MrtdActionHandler handler, int id) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 casts the argument to LocalizedStrings. Any other id, such as 1 or 7, casts it to
        // View and reports a click. An argument of the wrong type makes the cast throw.
        switch (this.id) {
            case 0:
                return MrtdActionHandler.applyStrings(this.handler, (com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings) obj);
            default:
                return MrtdActionHandler.onViewClicked(this.handler, (View) obj);
        }
    }
}
