/*
 * Continuation that resumes FlowSource.collect, keeping its spilled local, its resume value and
 * its state label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends BaseContinuation {
    public Object L$0;
    public int label;
    public Object result;
    public final FlowSource this$0;

    public FlowCollectContinuation(FlowSource flow, Continuation<? super Object> continuation) {
        super(continuation);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so collect reuses this object rather than
        // wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this$0.collect(null, this);
    }
}
