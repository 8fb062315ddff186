/*
 * A link in a flow chain: each MrtdState it receives is wrapped as Pair(layout, state) and
 * forwarded to the downstream collector. MrtdStateCollector reads the pair back as first and
 * second. emit is a suspendable state machine that keeps its step in the frame's label; layoutOf
 * is the pure mapping from state subclass to layout.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.UnitValue;

/**
 * Pairs each state with the layout that shows it; a closing state has none.
 */
public final class MappedStateCollector implements FlowCollector {
    public final FlowCollector downstream;

    public MappedStateCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        MapEmitContinuation frame;
        // A frame whose label carries the Integer.MIN_VALUE flag means this call is being resumed:
        // the flag is cleared and the saved step continues. Any other continuation gets a fresh
        // frame at label 0.
        if (continuation instanceof MapEmitContinuation && (((MapEmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (MapEmitContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new MapEmitContinuation(this, continuation);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 1;
                // If downstream suspends, the suspension marker is returned. The later resume
                // enters at label 1, which only rethrows a failure and returns Unit.
                if (this.downstream.emit(new Pair(layoutOf((MrtdState) value), value), frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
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

    public static MrtdLayoutHandler.LayoutState layoutOf(MrtdState state) {
        if (state instanceof IntroState) {
            return MrtdLayoutHandler.LayoutState.INTRO;
        } else if (state instanceof ReadingState) {
            return MrtdLayoutHandler.LayoutState.READING;
        } else if (state instanceof ResultState) {
            return MrtdLayoutHandler.LayoutState.RESULT_SUCCESS;
        } else if (state instanceof ErrorState) {
            return MrtdLayoutHandler.LayoutState.RESULT_ERROR;
        }
        // CloseState, and any other subclass, falls through to null. The pair then carries a null
        // layout, and MrtdStateCollector stores that null in layoutState before popping the back
        // stack.
        return null;
    }
}
