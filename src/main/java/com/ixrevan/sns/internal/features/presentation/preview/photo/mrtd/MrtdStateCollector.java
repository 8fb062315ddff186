/*
 * The last step of the state flow on the screen side. It receives each Pair(layout, state) built
 * by MappedStateCollector and applies it to MrtdLayoutHandler. The layout handler itself, its
 * layout state handler (intro only) and its result handler are bound in that order, and a
 * CloseState then pops the navigator's parent back stack.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import unnamed.UnitValue;

/**
 * Shows each collected state with its layout. The layout goes first, since an error's action
 * replaces the listener that the layout gives the primary button.
 */
public final class MrtdStateCollector implements Function1 {
    public final MrtdLayoutHandler handler;

    public MrtdStateCollector(MrtdLayoutHandler handler) {
        this.handler = handler;
    }

    /**
     * The state is null until the scan view model's first state has been mapped; that is skipped.
     */
    @Override
    public final Object invoke(Object value) {
        if (value == null) {
            return UnitValue.INSTANCE;
        }
        Pair layout = (Pair) value;
        MrtdState state = (MrtdState) layout.getSecond();
        this.handler.layoutState = (MrtdLayoutHandler.LayoutState) layout.getFirst();
        this.handler.updateLayout();
        this.handler.bindState(state);
        if (state instanceof IntroState) {
            this.handler.layoutStateHandler.bindState((IntroState) state);
        }
        this.handler.resultHandler.bindState(state);
        if (state instanceof CloseState) {
            this.handler.requireNavigator().getParentFragmentManager().popBackStack();
        }
        return UnitValue.INSTANCE;
    }
}
