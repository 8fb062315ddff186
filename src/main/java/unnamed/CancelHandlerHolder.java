/*
 * Wraps one of three cancellation actions behind one CancelHandler, chosen by an integer tag set
 * at construction. Both invoke2 and toString switch on that tag and cast the stored handle to
 * match, so a handle whose runtime type disagrees with its tag throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;

// kind 0 cancels a ScheduledFuture, 1 calls a user-supplied handler, anything else disposes a handle
public final class CancelHandlerHolder implements CancelHandler {
    public final int kind;
    public final Object handle;

    public CancelHandlerHolder(int kind, Object handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void invoke2(Throwable cause) {
        int i = this.kind;
        Object obj = this.handle;
        switch (i) {
            case 0:
                ((ScheduledFuture) obj).cancel(false);
                return;
            case 1:
                ((Function1) obj).invoke(cause);
                return;
            default:
                ((DisposableHandle) obj).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.handle;
        switch (i) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) obj) + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((Function1) obj).getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) obj) + "]";
        }
    }
}
