/*
 * A null value skips a and emit returns UnitValue.INSTANCE at once; any other value goes to a with
 * the same continuation, so only then may the call suspend.
 */
package com.ixrevan.sns.core.presentation.base;

import kotlin.coroutines.Continuation;

import unnamed.FlowSink;
import unnamed.UnitValue;

/**
 * Hands only the non-null values on to the downstream collector.
 */
public final class k1 implements FlowSink {
    public final FlowSink a;

    public k1(FlowSink downstream) {
        this.a = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return value != null ? this.a.emit(value, continuation) : UnitValue.INSTANCE;
    }
}
