/*
 * Runs an action tied to the activity's next draw pass and detaches itself from the decor view's
 * draw listeners once fully drawn has been reported or a ten-second window has passed. execute
 * stores the action and requests a draw, onDraw runs it, and run performs the removal after onDraw
 * posts it. pendingAction and drawPending carry state between these steps.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

public final class FullyDrawnExecutor implements PendingExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final FragmentActivity activity;
    public final long deadlineMillis;
    public boolean drawPending;
    public Runnable pendingAction;

    public FullyDrawnExecutor(FragmentActivity activity) {
        this.activity = activity;
        // The window is measured in uptimeMillis starting at construction, and that clock does not
        // advance during deep sleep.
        deadlineMillis = SystemClock.uptimeMillis() + 10000L;
        this.drawPending = false;
    }

    @Override
    public final void execute(Runnable r) {
        this.pendingAction = r;
        View decor = this.activity.getWindow().getDecorView();
        if (this.drawPending) {
            // invalidate is only allowed on the main thread; other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decor.invalidate();
                return;
            } else {
                decor.postInvalidate();
                return;
            }
        }
        decor.postOnAnimation(new PostedTask(11, this));
    }

    @Override
    public final void onDraw() {
        boolean reported;
        Runnable action = this.pendingAction;
        if (action != null) {
            action.run();
            this.pendingAction = null;
            reported = this.activity.getFullyDrawnReporter().isFullyDrawnReported();
            if (reported) {
                this.drawPending = false;
                // The removal is posted, so it runs after the current draw pass rather than during
                // it.
                this.activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadlineMillis) {
            this.drawPending = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        View decor = this.activity.getWindow().getDecorView();
        decor.getViewTreeObserver().removeOnDrawListener(this);
    }
}
