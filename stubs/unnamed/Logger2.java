// Stand-in for CameraX's logger (not served): logs a muxing failure.
package unnamed;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void logError(Throwable error) {
        Log.e("CameraX", "Muxer failure", error);
    }
}
