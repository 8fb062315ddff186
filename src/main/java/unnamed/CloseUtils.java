/*
 * Closes a resource after a block without letting a close failure hide the block's own failure.
 */
package unnamed;

import java.io.Closeable;

/** Kotlin-stdlib-like closeFinally: closes, keeping the first failure as the one thrown. */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            if (cause == null) {
                // With no earlier failure, the close failure is thrown as it is; sneakyThrow
                // rethrows checked exceptions without declaring them.
                sneakyThrow(e);
            }
            // Otherwise the close failure is kept as suppressed on cause and not thrown.
            cause.addSuppressed(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
