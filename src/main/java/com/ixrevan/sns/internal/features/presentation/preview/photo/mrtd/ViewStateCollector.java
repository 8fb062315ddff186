/*
 * The middle step of the state flow. Each MrtdScanViewModel.ViewState it receives is mapped by
 * toState into an MrtdState and forwarded downstream. emit is a suspendable state machine keyed on
 * the frame's label, with the same resume flag handling as MappedStateCollector. toState chooses
 * the state subclass by phase and fills every button and label text from the ViewState's own
 * strings.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.UnitValue;

/**
 * Turns each view state of the scan into the state the screen shows, with its texts.
 */
public final class ViewStateCollector implements FlowCollector {
    public final FlowCollector downstream;

    public ViewStateCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ViewStateEmitContinuation frame;
        if (continuation instanceof ViewStateEmitContinuation && (((ViewStateEmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ViewStateEmitContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ViewStateEmitContinuation(this, continuation);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 1;
                // If downstream suspends, the marker is returned. The later resume at label 1 only
                // rethrows a failure and returns Unit.
                if (this.downstream.emit(toState((MrtdScanViewModel.ViewState) value), frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }

    public static MrtdState toState(MrtdScanViewModel.ViewState viewState) {
        LocalizedStrings strings = viewState.strings;
        // This is checked before the switch because switching on a null enum throws
        // NullPointerException. In MrtdScanViewModel, a null phase comes from SkipIntent.
        if (viewState.phase == null) {
            return CloseState.INSTANCE;
        }
        switch (viewState.phase) {
            case INTRO:
                return new IntroState(strings.getString("sns_mrtdscan2_action_start"), strings.getString("sns_mrtdscan2_action_skip"), strings.getString("sns_mrtdscan2_intro_title"),
                        strings.getString("sns_mrtdscan2_intro_hint"), strings.getString("sns_mrtdscan2_intro_action"));
            case READING:
                return new ReadingState(strings.getString("sns_mrtdscan2_action_cancel"));
            case RESULT_SUCCESS:
                return new ResultState(strings.getString("sns_mrtdscan2_action_continue"));
            // RESULT_ERROR and any other phase land here. For example, NFC switched off gives a
            // non-null action, so the primary text is sns_mrtdscan2_action_settings. No adapter
            // gives a null action and sns_mrtdscan2_action_retry.
            default:
                return new ErrorState(strings.getString(viewState.action != null ? "sns_mrtdscan2_action_settings" : "sns_mrtdscan2_action_retry"),
                        strings.getString("sns_mrtdscan2_action_skip"), viewState.action);
        }
    }
}
