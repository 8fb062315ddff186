/*
 * A Runnable that casts its target to FullyDrawnExecutor and runs that executor's pending action,
 * if one is set, then clears it.
 */
package unnamed;

/**
 * Work posted to the next animation frame: runs the executor's pending action once.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        FullyDrawnExecutor executor = (FullyDrawnExecutor) target;
        if (executor.pendingAction != null) {
            executor.pendingAction.run();
            // Because the action is cleared after it runs, a later run finds null and does
            // nothing.
            executor.pendingAction = null;
        }
    }
}
