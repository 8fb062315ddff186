/*
 * Saved state of one ArrayFlow.collect call: the label, the last result, and the collector, array
 * and index needed to continue emitting after a suspension.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public final class ArrayFlowCollectContinuation extends BaseContinuation {

    public final FlowSource flow;

    public Object result;

    public int label;

    public FlowSink collector;

    public Serializable stored;

    public int index;

    public ArrayFlowCollectContinuation(FlowSource flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so collect can tell it
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // collect replaces the null collector with the one saved in this frame, and reads the
        // result from this frame too.
        return flow.collect(null, this);
    }
}
