/*
 * Holds three shared MarkerSymbol sentinels named NULL, UNINITIALIZED and DONE. They are created
 * once in the static initializer, so every user sees the same instances.
 */
package unnamed;

public abstract class StateSentinels {
    public static final MarkerSymbol nullState;
    public static final MarkerSymbol uninitializedState;
    public static final MarkerSymbol doneState;

    static {
        final MarkerSymbol nullState2 = new MarkerSymbol("NULL", 1);
        nullState = nullState2;
        final MarkerSymbol uninitializedState2 = new MarkerSymbol("UNINITIALIZED", 1);
        uninitializedState = uninitializedState2;
        final MarkerSymbol doneState2 = new MarkerSymbol("DONE", 1);
        doneState = doneState2;
    }
}
