/*
 * Collects an ArrayFlow of 1, null, 2 through l1 with a collector that records each value, and
 * expects only 1 and 2 to arrive and Unit to be returned.
 */
package com.ixrevan.sns.core.presentation.base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

import unnamed.ArrayFlow;
import unnamed.UnitValue;

/** F7: the base screens' flow operator hands on the values that are there. */
public class FlowOperatorTest {
    @Test
    public void nullValuesAreDropped() {
        List<Object> seen = new ArrayList<>();
        // The caller continuation has an empty context and ignores any resumption; the assertions
        // hold only if collect finishes without suspending, because a suspension would return the
        // marker instead of Unit.
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        Object result = new l1(new ArrayFlow(1, null, 2)).collect((value, continuation) -> {
            seen.add(value);
            return UnitValue.INSTANCE;
        }, caller);
        assertEquals(UnitValue.INSTANCE, result);
        assertEquals(Arrays.asList(1, 2), seen);
    }
}
