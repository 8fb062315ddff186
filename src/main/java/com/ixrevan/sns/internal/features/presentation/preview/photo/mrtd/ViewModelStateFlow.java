package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.gu0;
import unnamed.iu0;
import unnamed.oa3;
import unnamed.u90;

/**
 * Values pass through ViewStateCollector first, then MappedStateCollector, then reach the given
 * collector.
 */
public final class ViewModelStateFlow implements gu0 {

    @NotNull
    public final ViewStateFlow upstream;

    public ViewModelStateFlow(@NotNull ViewStateFlow viewStateFlow) {
        this.upstream = viewStateFlow;
    }

    @Override
    @Nullable
    public Object collect(@NotNull iu0 collector, @NotNull Continuation continuation) {
        Object obj;
        Object collect = this.upstream.collect(new MappedStateCollector(collector), continuation);
        obj = u90.COROUTINE_SUSPENDED;
        return collect == obj ? collect : oa3.a;
    }
}
