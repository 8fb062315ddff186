/*
 * A listener bound to one engine and its group; on the destroy callback it removes that engine
 * from group.engines, so the group stops holding it.
 */
package unnamed;

/** Takes an engine out of its group when the engine is destroyed. */
public final class EngineRegistration implements EngineLifecycleListener {
    public final EngineGroup group;
    public final FlutterEngineHandle engine;

    public EngineRegistration(EngineGroup group, FlutterEngineHandle engine) {
        this.group = group;
        this.engine = engine;
    }

    @Override
    public void onEngineWillDestroy() {
        group.engines.remove(engine);
    }
}
