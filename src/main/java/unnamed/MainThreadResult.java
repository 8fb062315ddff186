/*
 * Wraps a channel result so that whichever of success, error or deliver comes first is posted to
 * the handler, and every later call is ignored. The answered flag is flipped with compareAndSet,
 * so two threads answering at once still produce one reply. onDone is read at that moment, so it
 * runs only if it was set before the first answer.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Answers a channel result at most once, on the main thread. Later answers, such as a prompt error
 * that follows a cancel, are dropped. onDone runs once, after the first answer.
 */
public final class MainThreadResult {
    public final MethodResult result;
    public final Handler handler;
    public Runnable onDone;
    private final AtomicBoolean answered = new AtomicBoolean();

    public MainThreadResult(MethodResult result, Handler handler) {
        this.result = result;
        this.handler = handler;
    }

    public final void success(Object value) {
        answer(new CaseTask(8, this, value));
    }

    public final void error(String code, String message) {
        answer(() -> result.error(code, message));
    }

    /** Sends a value computed in the background; Unit becomes null, which the codec can send. */
    public final void deliver(Object value) {
        // For example, deliver(UnitValue.INSTANCE) sends success(null), and deliver(5) sends
        // success(5).
        success(value == UnitValue.INSTANCE ? null : value);
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    private void answer(Runnable reply) {
        // Only the caller that flips answered from false to true posts. onDone is posted after the
        // reply, so on the same handler it runs after it.
        if (answered.compareAndSet(false, true)) {
            post(reply);
            if (onDone != null) {
                post(onDone);
            }
        }
    }
}
