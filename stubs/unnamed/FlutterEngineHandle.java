// Stand-in for the Flutter engine (a host: the Dart VM, FlutterJNI and the renderer are not rebuilt).
// Its dartExecutor carries platform messages between the Dart side and the Java side.
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FlutterEngineHandle {
    public static long engineId;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
    public final FlutterJNI jni;
    public final Set<EngineLifecycleListener> lifecycleListeners = new CopyOnWriteArraySet<>();

    public FlutterEngineHandle(Context context) {
        this(context, null, null, true, false);
    }

    /** An engine on jni, or on a new native bridge when jni is null. */
    public FlutterEngineHandle(Context context, FlutterJNI jni, io.flutter.plugin.platform.c platformViews, boolean registerPlugins, boolean waitForRestoration) {
        // Here only the native bridge is set up. Flutter's engine constructor would also
        // initialise its loader if needed and, with registerPlugins true, register the generated
        // plugins. This stub ignores context and those arguments.
        if (jni == null) {
            jni = new FlutterJNI();
            jni.attachToNative();
        }
        this.jni = jni;
    }

    /** Tells the lifecycle listeners, then stops carrying messages: the Java side's handlers are dropped. */
    public void destroy() {
        for (EngineLifecycleListener listener : lifecycleListeners) {
            listener.onEngineWillDestroy();
        }
        dartExecutor.handlers.clear();
        jni.detachFromNativeAndReleaseResources();
    }
}
