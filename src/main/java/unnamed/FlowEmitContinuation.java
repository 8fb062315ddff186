/*
 * Continuation for collector.emit. invokeSuspend stores the resumed result, sets the sign bit of
 * label, and re-enters emit with this continuation so emit continues from where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final EmittingCollector collector;

    public FlowEmitContinuation(EmittingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
