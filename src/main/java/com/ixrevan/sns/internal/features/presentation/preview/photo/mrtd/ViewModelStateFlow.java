/*
 * Flow that collects a ViewStateFlow and hands each value to the downstream collector through a
 * MappedStateCollector.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.UnitValue;

public final class ViewModelStateFlow implements Flow {

    @NotNull
    public final ViewStateFlow upstream;

    public ViewModelStateFlow(@NotNull ViewStateFlow viewStateFlow) {
        this.upstream = viewStateFlow;
    }

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        Object obj;
        // Each collect wraps the given collector anew. The suspended marker is passed back so the
        // caller suspends; otherwise collection has finished and UnitValue is returned.
        Object collect = this.upstream.collect(new MappedStateCollector(collector), continuation);
        obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return collect == obj ? collect : UnitValue.INSTANCE;
    }
}
