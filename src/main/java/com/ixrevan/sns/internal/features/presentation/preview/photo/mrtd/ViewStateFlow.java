/*
 * Flow over the scan view model's view-state StateFlow that passes each value through a
 * ViewStateCollector to the downstream collector. ViewModelStateFlow wraps it in turn.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.UnitValue;

public final class ViewStateFlow implements Flow {

    /**
     * Stored as a plain Flow, since only collect is used.
     */
    @NotNull
    public final Flow upstream;

    public ViewStateFlow(@NotNull StateFlow viewState) {
        this.upstream = viewState;
    }

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        Object obj;
        // A new ViewStateCollector is built for every collect call, so separate collections share
        // no wrapper.
        Object collect = this.upstream.collect(new ViewStateCollector(collector), continuation);
        obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Hands back the suspended marker unchanged so the caller suspends too. Otherwise it
        // returns UnitValue.INSTANCE.
        return collect == obj ? collect : UnitValue.INSTANCE;
    }
}
