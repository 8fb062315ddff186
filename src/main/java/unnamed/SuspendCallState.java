/*
 * Holds the suspended state of one call: spilled references, the resumed result and a label.
 * Resuming stores the result, sets the label's sign bit and re-enters awaitResult with this same
 * state object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallState extends BaseContinuation {
    public MainThreadResult hostHolder;
    public PendingCall pendingCall;
    public Object result;
    public int labelBits;

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as being resumed
        this.labelBits |= Integer.MIN_VALUE;
        return ContinuationHelper.awaitResult(null, this);
    }
}
