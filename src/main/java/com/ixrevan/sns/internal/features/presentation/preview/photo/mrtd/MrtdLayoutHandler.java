/*
 * Drives the screen's outer layout. For the current LayoutState it shows one of three view groups
 * and sets up a primary and a secondary button. Each incoming MrtdState sets the button texts, and
 * button taps become analytics events plus intents on the scan view model. The view model is built
 * lazily from the supplied factory, and onViewCreated starts collecting its state with an
 * MrtdStateCollector. Three child controllers are built with this handler and a
 * LayoutHandlerAction, and layoutState is shared: updateLayout reads it and onViewDestroyed clears
 * it.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.features.data.model.common.NavigationAction;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.ClickAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import unnamed.UnitValue;
import unnamed.WhenChecks;

public final class MrtdLayoutHandler extends com.ixrevan.sns.internal.core.presentation.common.BaseLifecycleController {

    @NotNull
    public final String tag;

    @NotNull
    public final MrtdActionHandler actionHandler;

    @NotNull
    public final MrtdLayoutStateHandler layoutStateHandler;

    @NotNull
    public final MrtdResultHandler resultHandler;

    /**
     * Holds the config provider passed to the constructor. Each of getActionConfig,
     * getInstructionConfig and getResultConfig invokes it anew, and its result must be an
     * MrtdLayoutConfig or the cast throws.
     */
    @NotNull
    public final Function0 modelProvider;

    /**
     * The factory runs on the first getValue, which is in onViewCreated or in a click handler. Its
     * result must be an MrtdViewModel for the casts below to succeed.
     */
    @NotNull
    public final Lazy viewModel;

    /**
     * Each ViewBindingProperty is tied to a view id in the constructor and read with its
     * viewProperties entry. A read can yield null, so every use below checks for it.
     */
    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty introGroup;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty readingGroup;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty resultGroup;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty primaryButton;

    @NotNull
    public final com.ixrevan.sns.internal.core.presentation.common.ViewBindingProperty secondaryButton;

    /**
     * The index order is fixed: 0 intro group, 1 reading group, 2 result group, 3 primary button,
     * 4 secondary button. The getters and updateLayout pass these numbers directly, so inserting
     * an entry shifts all of them.
     */
    @NotNull
    public static final KProperty[] viewProperties = {com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutHandler.class, "groupIntro", "getGroupIntro()Landroid/view/View;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutHandler.class, "groupReading", "getGroupReading()Landroidx/constraintlayout/widget/Group;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutHandler.class, "groupResult", "getGroupResult()Landroidx/constraintlayout/widget/Group;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutHandler.class, "btnPrimary", "getBtnPrimary()Landroid/widget/Button;", 0), com.ixrevan.sns.core.presentation.base.PropertyReferences.of(MrtdLayoutHandler.class, "btnSecondary", "getBtnSecondary()Lcom/ixrevan/sns/core/widget/SNSSecondaryButton;", 0)};

    /**
     * Nothing in this class assigns it. updateLayout does nothing while it is null, and
     * onViewDestroyed resets it to null.
     */
    @Nullable
    public LayoutState layoutState;

    public MrtdLayoutHandler(@NotNull MrtdFragment fragment, @NotNull Function0 viewModelFactory, @NotNull Function0 configProvider) {
        // The fragment is wrapped as the screen host. The children below pass this handler as the
        // second argument, whereas this handler passes null.
        super(new com.ixrevan.sns.internal.core.presentation.common.FragmentScreenHost(fragment), null);
        this.modelProvider = configProvider;
        this.tag = "MrtdLayoutHandler";
        // lazy defers calling viewModelFactory until the first getValue, so constructing the
        // handler creates no view model.
        this.viewModel = LazyKt.lazy(viewModelFactory);
        // Each view id gets its own binding property. The matching viewProperties entry is chosen
        // where the value is read, not here.
        this.introGroup = addHandler(R.id.sns_intro_group);
        this.readingGroup = addHandler(R.id.sns_reading_group);
        this.resultGroup = addHandler(R.id.sns_result_group);
        this.primaryButton = addHandler(R.id.sns_primary_button);
        this.secondaryButton = addHandler(R.id.sns_secondary_button);
        // Each child gets this handler plus a LayoutHandlerAction with its own id: 0 for the
        // action handler, 1 and 2 for the layout state handler, and 3 for the result handler.
        this.actionHandler = new MrtdActionHandler(this, new LayoutHandlerAction(this, 0));
        this.layoutStateHandler = new MrtdLayoutStateHandler(this, new LayoutHandlerAction(this, 1), new LayoutHandlerAction(this, 2));
        this.resultHandler = new MrtdResultHandler(this, new LayoutHandlerAction(this, 3));
    }

    /**
     * Records a SkipButton event for the navigator's current screen and document set type, then
     * sends SkipIntent. The view argument is not read.
     */
    public static final UnitValue onSkipClicked(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        com.ixrevan.sns.internal.core.analytics.ControlAnalytics.trackControl(mrtdLayoutHandler.host.getAnalytics(), mrtdLayoutHandler.requireNavigator().getScreen(), mrtdLayoutHandler.requireNavigator().getIdDocSetType(), Control.SkipButton, null, 24);
        ((MrtdViewModel) mrtdLayoutHandler.viewModel.getValue()).viewModel.intent(SkipIntent.INSTANCE);
        return UnitValue.INSTANCE;
    }

    /**
     * Records a CancelButton event, then sends CancelIntent to the scan view model.
     */
    public static final UnitValue onCancelClicked(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        com.ixrevan.sns.internal.core.analytics.ControlAnalytics.trackControl(mrtdLayoutHandler.host.getAnalytics(), mrtdLayoutHandler.requireNavigator().getScreen(), mrtdLayoutHandler.requireNavigator().getIdDocSetType(), Control.CancelButton, null, 24);
        ((MrtdViewModel) mrtdLayoutHandler.viewModel.getValue()).viewModel.intent(CancelIntent.INSTANCE);
        return UnitValue.INSTANCE;
    }

    /**
     * Records a RetryButton event, then sends RetryIntent to the scan view model.
     */
    public static final UnitValue onRetryClicked(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        com.ixrevan.sns.internal.core.analytics.ControlAnalytics.trackControl(mrtdLayoutHandler.host.getAnalytics(), mrtdLayoutHandler.requireNavigator().getScreen(), mrtdLayoutHandler.requireNavigator().getIdDocSetType(), Control.RetryButton, null, 24);
        ((MrtdViewModel) mrtdLayoutHandler.viewModel.getValue()).viewModel.intent(RetryIntent.INSTANCE);
        return UnitValue.INSTANCE;
    }

    /**
     * Behaves the same as onSkipClicked: it records a SkipButton event, then sends SkipIntent.
     */
    public static final UnitValue onSkipButtonClicked(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        com.ixrevan.sns.internal.core.analytics.ControlAnalytics.trackControl(mrtdLayoutHandler.host.getAnalytics(), mrtdLayoutHandler.requireNavigator().getScreen(), mrtdLayoutHandler.requireNavigator().getIdDocSetType(), Control.SkipButton, null, 24);
        ((MrtdViewModel) mrtdLayoutHandler.viewModel.getValue()).viewModel.intent(SkipIntent.INSTANCE);
        return UnitValue.INSTANCE;
    }

    /**
     * Invokes the provider on each call instead of caching, so the next read sees whatever the
     * provider returns then.
     */
    public static final ActionConfig getActionConfig(MrtdLayoutHandler mrtdLayoutHandler) {
        return ((MrtdLayoutConfig) mrtdLayoutHandler.modelProvider.invoke()).actionConfig;
    }

    /**
     * Delegates to the action child controller. Returning UnitValue lets it serve as a callback
     * result.
     */
    public static final UnitValue showActions(MrtdLayoutHandler mrtdLayoutHandler) {
        mrtdLayoutHandler.actionHandler.show();
        return UnitValue.INSTANCE;
    }

    public static final InstructionConfig getInstructionConfig(MrtdLayoutHandler mrtdLayoutHandler) {
        return ((MrtdLayoutConfig) mrtdLayoutHandler.modelProvider.invoke()).instructionConfig;
    }

    public static final ResultConfig getResultConfig(MrtdLayoutHandler mrtdLayoutHandler) {
        return ((MrtdLayoutConfig) mrtdLayoutHandler.modelProvider.invoke()).resultConfig;
    }

    /**
     * Records a RetryButton event, then forwards the action to the app listener. The listener must
     * be an SNSAppActivity or the cast throws; with no listener, only the analytics event happens.
     */
    public static final UnitValue onErrorActionClicked(MrtdLayoutHandler mrtdLayoutHandler, NavigationAction action, View view) {
        com.ixrevan.sns.internal.core.analytics.ControlAnalytics.trackControl(mrtdLayoutHandler.host.getAnalytics(), mrtdLayoutHandler.requireNavigator().getScreen(), mrtdLayoutHandler.requireNavigator().getIdDocSetType(), Control.RetryButton, null, 24);
        AppListener appListener = mrtdLayoutHandler.requireNavigator().getAppListener();
        if (appListener != null) {
            ((SNSAppActivity) appListener).handleNavigationAction(action);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Unlike the other click handlers, this records no analytics event. It sends RetryIntent, the
     * same intent as onRetryClicked.
     */
    public static final UnitValue onStartClicked(MrtdLayoutHandler mrtdLayoutHandler, View view) {
        ((MrtdViewModel) mrtdLayoutHandler.viewModel.getValue()).viewModel.intent(RetryIntent.INSTANCE);
        return UnitValue.INSTANCE;
    }

    /**
     * Sets only button texts and, for an ErrorState, possibly a primary click handler; visibility
     * is left to updateLayout. ReadingState and ResultState touch only the secondary text, and
     * CloseState changes nothing. A null state matches no instanceof test and reaches the last
     * branch.
     */
    public final void bindState(@Nullable MrtdState state) {
        if (state instanceof ErrorState) {
            Button btnPrimary = getPrimaryButton();
            if (btnPrimary != null) {
                com.ixrevan.sns.internal.core.common.TextViewExtensions.applyText(btnPrimary, ((ErrorState) state).primaryButtonText);
            }
            SNSSecondaryButton btnSecondary = getSecondaryButton();
            if (btnSecondary != null) {
                com.ixrevan.sns.internal.core.common.TextViewExtensions.applyText((TextView) btnSecondary, ((ErrorState) state).secondaryButtonText);
            }
            // Both this step and the RESULT_ERROR case of updateLayout put a click handler on the
            // primary button, so which one is in effect depends on call order. A null action
            // leaves the earlier handler in place.
            NavigationAction action = ((ErrorState) state).action;
            if (action != null) {
                Button btnPrimary2 = getPrimaryButton();
                if (btnPrimary2 != null) {
                    com.ixrevan.sns.internal.core.common.ClickListeners.setOnClick(new ClickAction(1, this, action), btnPrimary2);
                    return;
                }
                return;
            }
            return;
        } else if (state instanceof IntroState) {
            Button btnPrimary3 = getPrimaryButton();
            if (btnPrimary3 != null) {
                btnPrimary3.setText(((IntroState) state).primaryButtonText);
            }
            SNSSecondaryButton btnSecondary2 = getSecondaryButton();
            if (btnSecondary2 != null) {
                com.ixrevan.sns.internal.core.common.TextViewExtensions.applyText((TextView) btnSecondary2, ((IntroState) state).secondaryButtonText);
                return;
            }
            return;
        } else if (state instanceof ReadingState) {
            SNSSecondaryButton btnSecondary3 = getSecondaryButton();
            if (btnSecondary3 != null) {
                btnSecondary3.setText(((ReadingState) state).secondaryButtonText);
                return;
            }
            return;
        } else if (state instanceof ResultState) {
            SNSSecondaryButton btnSecondary4 = getSecondaryButton();
            if (btnSecondary4 != null) {
                btnSecondary4.setText(((ResultState) state).secondaryButtonText);
                return;
            }
            return;
        } else if (state instanceof CloseState) {
            return;
        } else {
            WhenChecks.noWhenBranchMatched();
            return;
        }
    }

    /**
     * May return null, and every caller checks before use.
     */
    @Nullable
    public final Button getPrimaryButton() {
        return (Button) this.primaryButton.getValue(this, viewProperties[3]);
    }

    @Nullable
    public final SNSSecondaryButton getSecondaryButton() {
        return (SNSSecondaryButton) this.secondaryButton.getValue(this, viewProperties[4]);
    }

    @Override
    @NotNull
    public String getLogTag() {
        return this.tag;
    }

    /**
     * The first read of viewModel here creates it. Collection of its state then starts with an
     * MrtdStateCollector bound to this handler.
     */
    @Override
    public void onViewCreated() {
        collectState((MrtdViewModel) this.viewModel.getValue(), new MrtdStateCollector(this));
    }

    @Override
    public void onViewDestroyed() {
        // After this, updateLayout returns at once until layoutState is set again, so no view is
        // touched once the view is gone.
        this.layoutState = null;
    }

    /** Texts are set by bindState, not here. */
    public final void updateLayout() {
        // The field is read once into a local, so the whole method works with one value.
        LayoutState layoutState = this.layoutState;
        if (layoutState == null) {
            return;
        }
        // For a non-null state exactly one group is visible. For READING, for example, intro and
        // result are GONE and reading is VISIBLE.
        View introGroup = this.introGroup.getValue(this, viewProperties[0]);
        if (introGroup != null) {
            introGroup.setVisibility(layoutState == LayoutState.INTRO ? View.VISIBLE : View.GONE);
        }
        View readingGroup = this.readingGroup.getValue(this, viewProperties[1]);
        if (readingGroup != null) {
            readingGroup.setVisibility(layoutState == LayoutState.READING ? View.VISIBLE : View.GONE);
        }
        View resultGroup = this.resultGroup.getValue(this, viewProperties[2]);
        if (resultGroup != null) {
            // Both result states share this group and differ only in the button setup below.
            resultGroup.setVisibility(layoutState == LayoutState.RESULT_SUCCESS || layoutState == LayoutState.RESULT_ERROR ? View.VISIBLE : View.GONE);
        }
        // A new LayoutState constant without a case here falls through to default.
        switch (layoutState) {
            // Both buttons are visible and the secondary is drawn without an outline. The primary
            // gets click id 3 and the secondary gets click id 4.
            case INTRO: {
                Button primaryButton = getPrimaryButton();
                if (primaryButton != null) {
                    primaryButton.setVisibility(View.VISIBLE);
                }
                SNSSecondaryButton secondaryButton2 = getSecondaryButton();
                if (secondaryButton2 != null) {
                    secondaryButton2.setVisibility(View.VISIBLE);
                }
                SNSSecondaryButton secondaryButton3 = getSecondaryButton();
                if (secondaryButton3 != null) {
                    secondaryButton3.setDrawOutline(false);
                }
                Button primaryButton2 = getPrimaryButton();
                if (primaryButton2 != null) {
                    com.ixrevan.sns.internal.core.common.ClickListeners.setOnClick(new LayoutHandlerClick(this, 3), primaryButton2);
                }
                SNSSecondaryButton secondaryButton4 = getSecondaryButton();
                if (secondaryButton4 != null) {
                    com.ixrevan.sns.internal.core.common.ClickListeners.setOnClick(new LayoutHandlerClick(this, 4), secondaryButton4);
                }
                break;
            }
            // Only the secondary button shows, with an outline, and gets click id 2. The hidden
            // primary keeps whatever handler it had.
            case READING: {
                Button primaryButton5 = getPrimaryButton();
                if (primaryButton5 != null) {
                    primaryButton5.setVisibility(View.GONE);
                }
                SNSSecondaryButton secondaryButton8 = getSecondaryButton();
                if (secondaryButton8 != null) {
                    secondaryButton8.setVisibility(View.VISIBLE);
                }
                SNSSecondaryButton secondaryButton9 = getSecondaryButton();
                if (secondaryButton9 != null) {
                    secondaryButton9.setDrawOutline(true);
                }
                SNSSecondaryButton secondaryButton10 = getSecondaryButton();
                if (secondaryButton10 != null) {
                    com.ixrevan.sns.internal.core.common.ClickListeners.setOnClick(new LayoutHandlerClick(this, 2), secondaryButton10);
                }
                break;
            }
            // Both buttons are GONE and no handler is set. Earlier handlers stay attached, but a
            // GONE view cannot be tapped.
            case RESULT_SUCCESS: {
                Button primaryButton6 = getPrimaryButton();
                if (primaryButton6 != null) {
                    primaryButton6.setVisibility(View.GONE);
                }
                SNSSecondaryButton secondaryButton11 = getSecondaryButton();
                if (secondaryButton11 != null) {
                    secondaryButton11.setVisibility(View.GONE);
                }
                break;
            }
            // Looks the same as INTRO, but the click ids are 0 and 1. bindState may later give the
            // primary an ErrorState action instead.
            case RESULT_ERROR: {
                Button primaryButton3 = getPrimaryButton();
                if (primaryButton3 != null) {
                    primaryButton3.setVisibility(View.VISIBLE);
                }
                SNSSecondaryButton secondaryButton5 = getSecondaryButton();
                if (secondaryButton5 != null) {
                    secondaryButton5.setVisibility(View.VISIBLE);
                }
                SNSSecondaryButton secondaryButton6 = getSecondaryButton();
                if (secondaryButton6 != null) {
                    secondaryButton6.setDrawOutline(false);
                }
                Button primaryButton4 = getPrimaryButton();
                if (primaryButton4 != null) {
                    com.ixrevan.sns.internal.core.common.ClickListeners.setOnClick(new LayoutHandlerClick(this, 0), primaryButton4);
                }
                SNSSecondaryButton secondaryButton7 = getSecondaryButton();
                if (secondaryButton7 != null) {
                    com.ixrevan.sns.internal.core.common.ClickListeners.setOnClick(new LayoutHandlerClick(this, 1), secondaryButton7);
                }
                break;
            }
            default:
                WhenChecks.noWhenBranchMatched();
                return;
        }
    }

    /**
     * The part of the screen shown: the intro, the reading, or the result after a read or an error.
     */
    public enum LayoutState {
        INTRO,
        READING,
        RESULT_SUCCESS,
        RESULT_ERROR
    }
}
