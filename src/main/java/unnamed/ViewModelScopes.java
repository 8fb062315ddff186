package unnamed;

public abstract class ViewModelScopes
{
    public static final ScopeLock lock;
    
    static {
        lock = new ScopeLock();
    }
    
    /**
     * Returns the owner's scope, creating it on the first call. The lock keeps two concurrent
     * callers from each creating and registering a scope.
     */
    public static final CloseableScope getViewModelScope(final CloseableHolder owner) {
        synchronized (ViewModelScopes.lock) {
            CloseableScope scope = (CloseableScope) owner.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                ScopeContext context;
                try {
                    final Dispatcher main = DispatcherHolder.main;
                    // The immediate main dispatcher is used whenever one is available.
                    context = MainDispatcherSource.dispatcher.immediate;
                }
                catch (final IllegalStateException ex) {
                    // No main dispatcher available, fall back to an empty context
                    context = EmptyScopeContext.INSTANCE;
                }
                final ScopeContext plus = context.plus(SupervisorJobs.create());
                scope = new CloseableScope(plus);
                // Stored under the same key read above, so later calls return this scope.
                owner.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
            return scope;
        }
    }
}
