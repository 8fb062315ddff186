// Stand-in for the Flutter embedding's key event responder: told whether the framework handled a key event.
package unnamed;

public interface KeyEventHandler {
    void handled(boolean handled);
}
