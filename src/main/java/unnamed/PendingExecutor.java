package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor of the work that reports an activity fully drawn.
 */
public interface PendingExecutor extends Executor {
}
