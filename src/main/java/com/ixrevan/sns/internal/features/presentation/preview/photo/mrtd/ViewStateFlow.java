package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.gu0;
import unnamed.iu0;
import unnamed.oa3;
import unnamed.u90;
import unnamed.zv2;

/**
 * Passes every upstream value through ViewStateCollector before it reaches the downstream
 * collector.
 */
public final class ViewStateFlow implements gu0 {

    @NotNull
    public final gu0 upstream;

    public ViewStateFlow(@NotNull zv2 viewState) {
        this.upstream = viewState;
    }

    @Override
    @Nullable
    public Object collect(@NotNull iu0 collector, @NotNull Continuation continuation) {
        Object obj;
        Object collect = this.upstream.collect(new ViewStateCollector(collector), continuation);
        obj = u90.COROUTINE_SUSPENDED;
        // Hands back the suspended marker unchanged so the caller suspends too. Otherwise it
        // returns oa3.a.
        return collect == obj ? collect : oa3.a;
    }
}
