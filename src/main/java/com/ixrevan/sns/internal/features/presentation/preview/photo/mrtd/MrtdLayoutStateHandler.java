/*
 * Fills in the views inside the intro, reading and result groups that MrtdLayoutHandler shows or
 * hides. It reuses the parent handler's host and binds ten views by id. On view creation it
 * prepares the intro animation and launches a StringsObserver in the host's lifecycle scope.
 * bindState sets the intro title, hint and an optional action link, and onIntroActionLinkClicked
 * ignores the link URL and just invokes stateProvider.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.core.common.TextFormatter;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.UnitValue;

public final class MrtdLayoutStateHandler extends com.ixrevan.sns.internal.core.presentation.common.BaseLifecycleController {

    @NotNull
    public final String tag;

    /**
     * Invoked, with its result discarded, each time onIntroActionLinkClicked runs.
     */
    @NotNull
    public final Function0 stateProvider;

    @NotNull
    public final Function0 resultProvider;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty introAnimation;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty introTitle;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty introHint;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty introAction;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty readingTitle;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty readingSubtitle;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty readingProgress;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty resultIcon;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty resultTitle;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty resultSubtitle;

    /**
     * Indices: 0 animation, 1 intro title, 2 hint, 3 action, 4 reading title, 5 reading subtitle,
     * 6 progress, 7 result icon, 8 result title, 9 result subtitle. Getters pass these by number,
     * so the order must stay as is.
     */
    @NotNull
    public static final KProperty[] viewProperties = {com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "introAnimation", "getIntroAnimation()Lcom/airbnb/lottie/LottieAnimationView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "introTitle", "getIntroTitle()Landroid/widget/TextView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "introHint", "getIntroHint()Landroid/widget/TextView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "introAction", "getIntroAction()Landroid/widget/TextView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "readingTitle", "getReadingTitle()Landroid/widget/TextView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "readingSubtitle", "getReadingSubtitle()Landroid/widget/TextView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "readingProgress", "getReadingProgress()Lcom/ixrevan/sns/core/widget/SNSHorizontalProgressBarView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "resultIcon", "getResultIcon()Landroid/widget/ImageView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "resultTitle", "getResultTitle()Landroid/widget/TextView;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutStateHandler.class, "resultSubtitle", "getResultSubtitle()Landroid/widget/TextView;", 0)};

    public MrtdLayoutStateHandler(@NotNull MrtdLayoutHandler mrtdLayoutHandler, @NotNull Function0 stateProvider, @NotNull Function0 resultProvider) {
        // Reuses the parent's host rather than building a new one, and passes the parent along as
        // the second argument.
        super(mrtdLayoutHandler.host, mrtdLayoutHandler);
        this.stateProvider = stateProvider;
        this.resultProvider = resultProvider;
        this.tag = "MrtdLayoutStateHandler";
        this.introAnimation = addHandler(R.id.sns_intro_animation);
        this.introTitle = addHandler(R.id.sns_intro_title);
        this.introHint = addHandler(R.id.sns_intro_hint);
        this.introAction = addHandler(R.id.sns_intro_action);
        this.readingTitle = addHandler(R.id.sns_reading_title);
        this.readingSubtitle = addHandler(R.id.sns_reading_subtitle);
        this.readingProgress = addHandler(R.id.sns_reading_progress);
        this.resultIcon = addHandler(R.id.sns_result_status);
        this.resultTitle = addHandler(R.id.sns_result_title);
        this.resultSubtitle = addHandler(R.id.sns_result_subtitle);
    }

    /**
     * Does nothing without the animation view. Each string replaces the text of its named Lottie
     * layer only when the lookup returns non-null, so a missing key leaves that layer's text
     * unchanged.
     */
    public static final UnitValue applyAnimationStrings(MrtdLayoutStateHandler mrtdLayoutStateHandler, com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings strings) {
        LottieAnimationView introAnimation2 = (LottieAnimationView) mrtdLayoutStateHandler.introAnimation.getValue(mrtdLayoutStateHandler, viewProperties[0]);
        if (introAnimation2 != null) {
            String chipText = strings.getString("sns_mrtdscan2_animation_chip");
            String phoneText = strings.getString("sns_mrtdscan2_animation_phone");
            if (chipText != null) {
                com.ixrevan.sns.internal.core.common.LottieExtensions.setTextForLayer(introAnimation2, "Chip area", chipText);
            }
            if (phoneText != null) {
                com.ixrevan.sns.internal.core.common.LottieExtensions.setTextForLayer(introAnimation2, "Phone sensor", phoneText);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The url argument is not read; the tap only triggers stateProvider.
     */
    public static final UnitValue onIntroActionLinkClicked(MrtdLayoutStateHandler mrtdLayoutStateHandler, String url) {
        mrtdLayoutStateHandler.stateProvider.invoke();
        return UnitValue.INSTANCE;
    }

    /**
     * Each view may be null and is then skipped. A null hint sets null text, clearing any hint
     * shown for an earlier state.
     */
    public final void bindState(@NotNull IntroState state) {
        TextView introTitle = (TextView) this.introTitle.getValue(this, viewProperties[1]);
        if (introTitle != null) {
            introTitle.setText(state.title);
        }
        TextView introHint = (TextView) this.introHint.getValue(this, viewProperties[2]);
        if (introHint != null) {
            CharSequence charSequence = state.hint;
            // A non-null hint is formatted with the host's context before display.
            introHint.setText(charSequence != null ? TextFormatter.format(charSequence, this.host.getContext()) : null);
        }
        // With an action, the view is made visible and its text turned into a link. The method
        // then returns, so the hiding step below runs only when the action is null.
        CharSequence charSequence2 = state.action;
        if (charSequence2 != null) {
            TextView introAction = (TextView) this.introAction.getValue(this, viewProperties[3]);
            if (introAction != null) {
                introAction.setVisibility(View.VISIBLE);
                // Tapping the link shows no highlight.
                introAction.setHighlightColor(Color.TRANSPARENT);
            }
            // The view is read a second time. If it is null, the link setup is skipped and the
            // method still returns without hiding anything.
            TextView introAction2 = (TextView) this.introAction.getValue(this, viewProperties[3]);
            if (introAction2 != null) {
                LayoutStateHandlerCallback onLinkClick = new LayoutStateHandlerCallback(this, 0);
                // The whole action text becomes a single link.
                SpannableString spannable = new SpannableString(charSequence2);
                // For an action of "Learn more", the span covers 0 to 10.
                spannable.setSpan(new URLSpan(charSequence2.toString()), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The span's URL is the action text itself, not a web address. The tap is handled
                // by the callback installed next.
                introAction2.setText(spannable);
                com.ixrevan.sns.internal.core.common.LinkClickSupport.setOnLinkClick(introAction2, onLinkClick);
                return;
            }
            return;
        }
        // Without an action the view is hidden; a later state with one shows it again.
        TextView introAction3 = (TextView) this.introAction.getValue(this, viewProperties[3]);
        if (introAction3 != null) {
            introAction3.setVisibility(View.GONE);
        }
    }

    /**
     * Reads entry 7 of viewProperties and may return null.
     */
    public final ImageView getResultIcon() {
        return (ImageView) this.resultIcon.getValue(this, viewProperties[7]);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.tag;
    }

    @Override
    public void onViewCreated() {
        // The animation is prepared only when the view exists.
        LottieAnimationView introAnimation2 = (LottieAnimationView) this.introAnimation.getValue(this, viewProperties[0]);
        if (introAnimation2 != null) {
            MrtdIntroAnimation.setup(introAnimation2);
        }
        // The observer gets this controller and callback id 1. It then runs as a coroutine in the
        // lifecycle owner's lifecycleScope, which cancels it when that lifecycle is destroyed;
        // each onViewCreated launches a new one.
        com.ixrevan.sns.internal.core.presentation.common.StringsObserver stringsObserver = new com.ixrevan.sns.internal.core.presentation.common.StringsObserver(this, new LayoutStateHandlerCallback(this, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host.getLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, stringsObserver);
    }
}
