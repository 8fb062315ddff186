/*
 * Maps each value of a flow and passes the result on, written as a resumable suspend state
 * machine. emit applies transform to the value, hands the result to downstream, and returns
 * COROUTINE_SUSPENDED if downstream suspends. A FlowEmitContinuation frame keeps the resume point
 * in its label so the next call picks up where this one stopped.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/** A collector that hands each value, transformed, to the next collector (a map operator). */
public class EmittingCollector implements FlowSink {
    public final FlowSink downstream;
    public final Function1<Object, Object> transform;

    public EmittingCollector(FlowSink downstream, Function1<Object, Object> transform) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        FlowEmitContinuation frame;
        // A frame is reused only when its label has the sign bit set, which marks a resume of this
        // same call; subtracting the bit restores the plain state number. Any other continuation
        // gets a fresh frame that wraps it.
        if (continuation instanceof FlowEmitContinuation && (((FlowEmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowEmitContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowEmitContinuation(this, continuation);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // Label is set to 1 before emitting so that a resume after a suspension enters
                // case 1 and only rethrows a failure, instead of transforming and emitting the
                // value a second time.
                frame.label = 1;
                if (downstream.emit(transform.invoke(value), frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                // Only states 0 and 1 exist, so any other label means the frame was resumed out of
                // order.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }
}
