/*
 * Both methods log under the given tag with "TRuntime." in front; debugFormat checks
 * Log.isLoggable first, so the message is formatted only when debug logging is enabled for that
 * tag.
 */
package unnamed;

import android.util.Log;

/** The transport runtime's log, under "TRuntime."-prefixed tags. */
public final class TransportLog {
    public static void errorWithThrowable(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }

    public static void debugFormat(String tag, String format, Object arg) {
        String fullTag = "TRuntime." + tag;
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
