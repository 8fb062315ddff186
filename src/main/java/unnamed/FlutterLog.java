/*
 * A thin wrapper over android.util.Log that uses the tag "Flutter" for every call.
 */
package unnamed;

import android.util.Log;

/** Logs the bundled libraries' errors and warnings under one tag. */
public final class FlutterLog {
    static final String TAG = "Flutter";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
