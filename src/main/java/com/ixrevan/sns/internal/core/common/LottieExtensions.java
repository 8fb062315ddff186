/*
 * Sets the text of a named Lottie text layer through a value callback on LottieProperty.TEXT; the
 * callback returns the given text whenever asked, overriding the animation's own.
 */
package com.ixrevan.sns.internal.core.common;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public final class LottieExtensions {
    private LottieExtensions() {
    }

    /**
     * Shows text in the text layer of the animation named layer.
     */
    public static void setTextForLayer(LottieAnimationView view, String layer, CharSequence text) {
        view.addValueCallback(new KeyPath(layer), LottieProperty.TEXT, new LottieValueCallback<>(text));
    }
}
