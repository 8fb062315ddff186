// Stand-in for the Flutter embedding's engine lifecycle listener.
package unnamed;

public interface EngineLifecycleListener {
    void onEngineWillDestroy();
}
