/*
 * Binds one FlutterEngineHandle to the activity's lifetime. Subclasses supply only the configure
 * and cleanup steps.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * The Flutter host activity: creates the engine when created, lets the subclass configure it
 * (register its channels on the engine's messenger), and cleans it up when destroyed.
 */
public abstract class BaseActivity extends Activity {
    public FlutterEngineHandle engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine exists before configureFlutterEngine runs, so a subclass can register on it
        // there.
        engine = new FlutterEngineHandle(this);
        configureFlutterEngine(engine);
    }

    public abstract void configureFlutterEngine(FlutterEngineHandle engine);

    public abstract void cleanUpFlutterEngine(FlutterEngineHandle engine);

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs while the engine is still alive, and super.onDestroy runs only
        // after the engine is destroyed.
        cleanUpFlutterEngine(engine);
        engine.destroy();
        super.onDestroy();
    }
}
