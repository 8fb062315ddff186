/*
 * Resumption object for MappedStateCollector.emit. It keeps the value it is resumed with in result
 * and a state number in label, then calls emit again.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BaseContinuation;

public final class MapEmitContinuation extends BaseContinuation {
    public Object result;
    public int label;

    public final MappedStateCollector collector;

    public MapEmitContinuation(MappedStateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits. It then re-enters emit with a null
        // value and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
