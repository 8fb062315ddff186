/*
 * FlowSource that collects its upstream through a k1 wrapper around the given collector. It passes
 * back the suspension marker when upstream suspends, and otherwise returns UnitValue.INSTANCE to
 * mark completion.
 */
package com.ixrevan.sns.core.presentation.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.FlowSink;
import unnamed.FlowSource;
import unnamed.UnitValue;

public final class l1 implements FlowSource {

    public final FlowSource a;

    public l1(FlowSource upstream) {
        this.a = upstream;
    }

    @Override // unnamed.FlowSource
    public final Object collect(FlowSink collector, Continuation continuation) {
        Object objCollect = this.a.collect(new k1(collector), continuation);
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : UnitValue.INSTANCE;
    }
}
