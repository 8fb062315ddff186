/*
 * Resumes a suspended emit call: on resumption it stores the incoming result, sets the top bit of
 * stateFlags and re-enters the emitter's emit with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends BaseContinuation {
    public final EmittingCollector emitter;
    public int stateFlags;
    public Object result;

    public EmitContinuation(EmittingCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the resume flag before calling emit again.
        stateFlags |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
