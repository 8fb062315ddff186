/*
 * Emits each stored value to a collector in array order, suspending whenever the collector's emit
 * suspends. collect is a label state machine. Before each emit it saves the collector, the array
 * and the index in its ArrayFlowCollectContinuation, so a resumption continues at the next index
 * instead of repeating one already emitted.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** A flow of fixed values, emitted in order (a flowOf(...)). */
public final class ArrayFlow implements FlowSource {
    public final Object[] values;

    /**
     * The varargs array is kept by reference. An empty call emits nothing, and collect returns
     * Unit at once.
     */
    public ArrayFlow(Object... values) {
        this.values = values;
    }

    @Override
    public Object collect(FlowSink collector, Continuation continuation) {
        ArrayFlowCollectContinuation frame;
        if (continuation instanceof ArrayFlowCollectContinuation && (((ArrayFlowCollectContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ArrayFlowCollectContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ArrayFlowCollectContinuation(this, continuation);
        }
        Object[] items;
        int index;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                items = values;
                index = 0;
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                // On resumption the collector argument is null, so the collector saved in the
                // frame is used.
                collector = frame.collector;
                items = (Object[]) frame.stored;
                // The value at frame.index was already emitted before the suspension, hence the
                // +1.
                index = frame.index + 1;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (; index < items.length; index++) {
            frame.collector = collector;
            frame.stored = items;
            frame.index = index;
            frame.label = 1;
            if (collector.emit(items[index], frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return UnitValue.INSTANCE;
    }
}
