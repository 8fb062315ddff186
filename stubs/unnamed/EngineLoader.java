// Stand-in for the Flutter embedding's loader of the engine's native library and app bundle (a host:
// nothing native is loaded). Initialisation marks it ready and names the bundle's assets folder.
package unnamed;

import android.content.Context;

public class EngineLoader {
    public boolean initialized;
    public AppInfo appInfo;

    public void startInitialization(Context context) {
        appInfo = new AppInfo("flutter_assets");
    }

    /**
     * The args are ignored here; Flutter's loader passes them to the engine as extra shell
     * arguments when it initialises.
     */
    public void ensureInitializationComplete(Context context, String[] args) {
        if (appInfo == null) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        initialized = true;
    }

    public static final class AppInfo {
        public final String bundlePath;

        AppInfo(String bundlePath) {
            this.bundlePath = bundlePath;
        }
    }
}
