/*
 * Returns COROUTINE_SUSPENDED when the emit suspends; otherwise it finishes directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A flow collector: emit takes the next value (a suspend function). */
public interface FlowSink {
    Object emit(Object value, Continuation continuation);
}
