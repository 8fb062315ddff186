/*
 * A mutable set of options for starting an engine; only context is fixed, and the rest are set
 * after construction.
 */
package unnamed;

import android.content.Context;

/** What EngineGroup.createEngine starts an engine with; a null entrypoint runs the bundle's main. */
public final class EngineConfig {
    public final Context context;
    public DartEntry entrypoint;
    public String initialRoute;
    /**
     * Plugins are registered unless a caller sets this to false.
     */
    public boolean registerPlugins = true;
    public boolean waitForRestoration;

    public EngineConfig(Context context) {
        this.context = context;
    }
}
