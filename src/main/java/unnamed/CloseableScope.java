/*
 * Lets a coroutine scope be handed to code that expects an AutoCloseable.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/** A coroutine scope whose close() cancels its job. */
public final class CloseableScope implements CoroutineScope, AutoCloseable {
    private final CoroutineContext context;

    public CloseableScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void close() {
        // Cancels the Job in the context, and with it every coroutine launched in this scope; a
        // context without a Job makes this a no-op.
        JobKt.cancel(context, null);
    }
}
