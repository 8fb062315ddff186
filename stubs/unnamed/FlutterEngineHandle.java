// Stand-in for the Flutter engine (a host: the Dart VM, FlutterJNI and the renderer are not rebuilt).
// Its dartExecutor carries platform messages between the Dart side and the Java side.
package unnamed;

import android.content.Context;

public final class FlutterEngineHandle {
    public final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngineHandle(Context context) {
    }

    /** Stops carrying messages: the Java side's handlers are dropped. */
    public void destroy() {
        dartExecutor.handlers.clear();
    }
}
