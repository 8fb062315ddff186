/*
 * Lets one Function1 class route a value to one of two static MrtdLayoutStateHandler methods by
 * id. Id 0 casts the value to String; every other id casts it to LocalizedStrings. A value of the
 * wrong type for its id throws ClassCastException.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings;

import kotlin.jvm.functions.Function1;

/**
 * The callbacks of MrtdLayoutStateHandler: 0 a tap on the intro link (its url), 1 the loaded
 * strings.
 */
public final class LayoutStateHandlerCallback implements Function1 {
    public final MrtdLayoutStateHandler handler;
    public final int id;

    public LayoutStateHandlerCallback(MrtdLayoutStateHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0:
                return MrtdLayoutStateHandler.onIntroActionLinkClicked(this.handler, (String) value);
            default:
                return MrtdLayoutStateHandler.applyAnimationStrings(this.handler, (LocalizedStrings) value);
        }
    }
}
