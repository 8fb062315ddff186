/*
 * Continuation for one suspended call of SuspendFunctions.resume; on resumption it records the
 * result, sets the label's sign bit to mark the resume, and re-enters that function with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object savedState;

    public Object result;

    public int label;

    public ResultContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;

        return SuspendFunctions.resume(null, null, null, this);
    }
}
