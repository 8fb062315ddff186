/*
 * A static helper that starts the looping intro animation on a LottieAnimationView. It plays
 * R.raw.sns_mrtd_intro, the same resource MrtdFragment puts into its InstructionConfig.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.graphics.Typeface;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ixrevan.sns.R;

import java.util.Collections;

public final class MrtdIntroAnimation {
    private MrtdIntroAnimation() {
    }

    /**
     * Plays the animation of a phone held to the chip, over and over; its labels use the system
     * font.
     */
    public static void setup(LottieAnimationView view) {
        view.setFontMap(Collections.singletonMap("sans-serif", Typeface.SANS_SERIF));
        view.setAnimation(R.raw.sns_mrtd_intro);
        // INFINITE repeats without end. playAnimation comes last so the composition and repeat
        // count are already set when playback starts.
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.playAnimation();
    }
}
