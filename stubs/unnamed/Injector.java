// Stand-in for the Flutter embedding's injector: the process-wide engine loader.
package unnamed;

public final class Injector {
    private static final Injector INSTANCE = new Injector();
    public EngineLoader loader = new EngineLoader();

    public static Injector instance() {
        return INSTANCE;
    }
}
