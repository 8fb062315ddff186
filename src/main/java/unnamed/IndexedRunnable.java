/*
 * Runs the task on the calling thread, then posts the answer to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Runs a selector task (CaseTask 9 or 10) off the main thread, then answers the pending selector
 * request once on the main thread with its map, or with estado "fallo" when the task throws.
 */
public final class IndexedRunnable implements Runnable {
    public final int tag;
    public final CaseTask task;
    public final CameraSelectorPlugin controller;

    public IndexedRunnable(int tag, CaseTask task, CameraSelectorPlugin controller) {
        this.tag = tag;
        this.task = task;
        this.controller = controller;
    }

    @Override
    public void run() {
        Object reply;
        try {
            reply = task.invoke();
        } catch (Throwable t) {
            reply = Collections.singletonMap("estado", "fallo");
        }
        Object answer = reply;
        // The answer is delivered on the main thread, where pendingResult is read and cleared.
        new Handler(Looper.getMainLooper()).post(() -> {
            MethodResult result = (MethodResult) controller.pendingResult;
            // Cleared before answering, so a second post finds null and cannot answer the same
            // request twice.
            controller.pendingResult = null;
            if (result != null) {
                result.success(answer);
            }
        });
    }
}
