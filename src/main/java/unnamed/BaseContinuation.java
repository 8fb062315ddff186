/*
 * Shared superclass of the frame classes. It hands the caller's continuation to ContinuationImpl
 * as the one to resume when the frame completes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The resume frame of a suspend function: Kotlin's continuation base. */
public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
