/*
 * Filters a flow using EmittingCollector's fields: transform serves as the predicate, and only
 * values it accepts are passed downstream, unchanged. It runs the same resumable state machine as
 * its parent but keeps its resume point in an EmitContinuation's stateFlags.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/** A collector that hands on only the values its predicate accepts (a filter operator). */
public final class FilteringCollector extends EmittingCollector {
    public FilteringCollector(FlowSink downstream, Function1<Object, Object> predicate) {
        super(downstream, predicate);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        EmitContinuation frame;
        if (continuation instanceof EmitContinuation && (((EmitContinuation) continuation).stateFlags & Integer.MIN_VALUE) != 0) {
            frame = (EmitContinuation) continuation;
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new EmitContinuation(this, continuation);
        }
        switch (frame.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // Boolean.TRUE.equals means a null or non-Boolean predicate result drops the value
                // instead of throwing.
                if (Boolean.TRUE.equals(transform.invoke(value))) {
                    // Set to 1 before emitting, so a resume after a downstream suspension only
                    // checks for failure and does not run the predicate again.
                    frame.stateFlags = 1;
                    if (downstream.emit(value, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    }
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached both for dropped values and after a completed emit; in both cases the call
        // finishes without suspending.
        return UnitValue.INSTANCE;
    }
}
