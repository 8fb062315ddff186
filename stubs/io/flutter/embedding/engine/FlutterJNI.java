// Stand-in for the Flutter engine's native bridge (a host: no native engine is loaded). It keeps
// the attached state and the UI-display listeners; the engine's first frame and the end of
// rendering reach the listeners through onFirstFrame and onRenderingStopped.
package io.flutter.embedding.engine;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.UiDisplayListener;

public class FlutterJNI {
    private final Set<UiDisplayListener> uiDisplayListeners = new CopyOnWriteArraySet<>();
    private boolean attached;
    /** What a spawned engine was started with. */
    public String entrypoint, library, initialRoute;

    public boolean isAttached() {
        return attached;
    }

    public void attachToNative() {
        // Only sets the flag, with none of the Flutter engine's native call or main-thread check.
        attached = true;
    }

    public void detachFromNativeAndReleaseResources() {
        attached = false;
    }

    /** A new engine that shares this one's isolate group; it starts attached. */
    public FlutterJNI spawn(String entrypointFunctionName, String pathToEntrypointFunction, String initialRoute, List<String> entrypointArgs, long engineId) {
        if (!attached) {
            throw new IllegalStateException("Cannot spawn from a detached engine");
        }
        // entrypointArgs and engineId go unused here, whereas the Flutter engine passes them to
        // the native spawn.
        FlutterJNI spawned = new FlutterJNI();
        spawned.entrypoint = entrypointFunctionName;
        spawned.library = pathToEntrypointFunction;
        spawned.initialRoute = initialRoute;
        spawned.attached = true;
        return spawned;
    }

    public void addIsDisplayingFlutterUiListener(UiDisplayListener listener) {
        uiDisplayListeners.add(listener);
    }

    public void removeIsDisplayingFlutterUiListener(UiDisplayListener listener) {
        uiDisplayListeners.remove(listener);
    }

    public void onFirstFrame() {
        for (UiDisplayListener listener : uiDisplayListeners) {
            listener.onUiDisplayed();
        }
    }

    public void onRenderingStopped() {
        for (UiDisplayListener listener : uiDisplayListeners) {
            listener.onUiNoLongerDisplayed();
        }
    }
}
