/*
 * Runs the stored suspend block once per collect call, handing it the collector, as a hand-written
 * coroutine state machine over a FlowCollectContinuation frame. If the block suspends, collect
 * returns the suspension marker and the frame later re-enters collect to finish; either way
 * completion yields UnitValue.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** A flow that runs its block with each collector (a flow { } builder). */
public final class BlockFlow implements FlowSource {
    /** suspend (FlowSink) -> Unit */
    public final Function2<FlowSink, Continuation, Object> block;

    public BlockFlow(Function2<FlowSink, Continuation, Object> block) {
        this.block = block;
    }

    @Override
    public Object collect(FlowSink collector, Continuation continuation) {
        FlowCollectContinuation frame;
        // A frame with its top label bit set is being resumed, so clearing the bit restores its
        // label; otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof FlowCollectContinuation && (((FlowCollectContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowCollectContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowCollectContinuation(this, continuation);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.L$0 = collector;
                // The label becomes 1 before invoking, so a resume after suspension lands in case
                // 1 and only rethrows a failure from the block.
                frame.label = 1;
                if (block.invoke(collector, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }
}
