/*
 * Holds the state of one suspended call to the dispatcher's suspend function; on resumption it
 * stores the result and calls back into that function with itself.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {

    public Object result;

    public int label;
    public SuspendTask owner;
    public ContinuationState holder;
    public List items;
    public int flags;
    public final SuspendTask dispatcher;

    public ContinuationWrapper(SuspendTask currentPage, ContinuationImpl $completion) {
        super($completion);
        this.dispatcher = currentPage;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume, so the suspend function reuses this object instead
        // of creating a new one.
        this.label |= 0x80000000;
        return dispatcher.invoke(null, 0, null, this);
    }
}
