/*
 * Lazily creates one coroutine scope per CloseableHolder and stores it under a fixed key. Later
 * calls for the same owner return the stored scope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class ViewModelScopes
{
    public static final Object lock;
    
    static {
        lock = new Object();
    }
    
    public static final CloseableScope getViewModelScope(final CloseableHolder owner) {
        // The global lock makes lookup and creation atomic, so two threads racing on one owner get
        // the same scope.
        synchronized (ViewModelScopes.lock) {
            CloseableScope scope = (CloseableScope) owner.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                CoroutineContext context;
                try {
                    final MainCoroutineDispatcher main = Dispatchers.getMain();
                    // Prefers the main dispatcher's immediate variant.
                    context = MainDispatcherLoader.dispatcher.getImmediate();
                }
                catch (final IllegalStateException ex) {
                    // No main dispatcher available, fall back to an empty context
                    context = EmptyCoroutineContext.INSTANCE;
                }
                // A SupervisorJob keeps one failed child from cancelling the scope's other
                // children.
                final CoroutineContext plus = context.plus(SupervisorKt.SupervisorJob(null));
                scope = new CloseableScope(plus);
                // Registered under the same key that is looked up above, so the next call finds
                // this scope.
                owner.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
            return scope;
        }
    }
}
