/*
 * An immutable pair of a MainThreadResult and a suspending function, held as a Function1 over a
 * Continuation. Both fields are set once in the constructor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** A channel call being answered: its result, and the work (suspend () -> T) whose value answers it. */
public final class PendingCall {
    public final MainThreadResult result;
    public final Function1<Continuation, Object> work;

    public PendingCall(MainThreadResult result, Function1<Continuation, Object> work) {
        this.result = result;
        this.work = work;
    }
}
