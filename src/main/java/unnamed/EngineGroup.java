/*
 * Creates Flutter engines that share one loader. The constructor makes sure the loader is
 * initialized. createEngine then builds the first engine from scratch and spawns each later engine
 * from that first one. Every engine is kept in the engines list and gets an EngineRegistration
 * listener tied to this group. Creation returns null when the loader is not initialized or when
 * the first engine is detached.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;

public final class EngineGroup {
    /**
     * Creation order matters, because index 0 is the engine every later one is spawned from.
     */
    public final ArrayList engines = new ArrayList();

    public EngineGroup(Context contextHost, String[] args) {
        EngineLoader engineLoader = Injector.instance().loader;
        // Initialization happens once on the shared loader; when it is already done, the args
        // passed here are ignored.
        if (engineLoader.initialized) {
            return;
        }
        engineLoader.startInitialization(contextHost.getApplicationContext());
        engineLoader.ensureInitializationComplete(contextHost.getApplicationContext(), args);
    }

    public final FlutterEngineHandle createEngine(EngineConfig engineConfig) {
        DartEntry entrypoint;
        Context context = engineConfig.context;
        DartEntry configEntrypoint = engineConfig.entrypoint;
        String initialRoute = engineConfig.initialRoute;
        io.flutter.plugin.platform.c platformViews = new io.flutter.plugin.platform.c();
        boolean registerPlugins = engineConfig.registerPlugins;
        boolean waitForRestoration = engineConfig.waitForRestoration;
        // Without an explicit entrypoint, one is built from the loader's bundle path, which exists
        // only after initialization.
        if (configEntrypoint == null) {
            EngineLoader engineLoader = Injector.instance().loader;
            if (!engineLoader.initialized) {
                FlutterLog.error("DartEntrypoints can only be created once a FlutterEngine is created.");
                return null;
            }
            entrypoint = new DartEntry(engineLoader.appInfo.bundlePath);
        } else {
            entrypoint = configEntrypoint;
        }
        ArrayList arrayList = this.engines;
        FlutterEngineHandle flutterEngineHandle;
        if (arrayList.size() == 0) {
            flutterEngineHandle = new FlutterEngineHandle(context, null, platformViews, registerPlugins, waitForRestoration);
            // The route is sent before the entrypoint runs, so the Dart side can read it at
            // startup.
            if (initialRoute != null) {
                flutterEngineHandle.navigationChannel.channel.invokeMethod("setInitialRoute", initialRoute, null);
            }
            flutterEngineHandle.dartExecutor.executeDartEntrypoint(entrypoint);
        } else {
            // Later engines are spawned from the first one
            FlutterEngineHandle firstEngine = (FlutterEngineHandle) arrayList.get(0);
            if (!firstEngine.jni.isAttached()) {
                FlutterLog.warn("Spawn can only be called on a fully constructed FlutterEngine");
                return null;
            }
            // The spawned engine runs the function named main from the entrypoint's library and
            // takes the same initial route.
            FlutterJNI spawnedJni = firstEngine.jni.spawn("main", entrypoint.library, initialRoute, null, FlutterEngineHandle.engineId);
            flutterEngineHandle = new FlutterEngineHandle(context, spawnedJni, platformViews, registerPlugins, waitForRestoration);
        }
        arrayList.add(flutterEngineHandle);
        EngineRegistration engineRegistration = new EngineRegistration(this, flutterEngineHandle);
        flutterEngineHandle.lifecycleListeners.add(engineRegistration);
        return flutterEngineHandle;
    }
}
