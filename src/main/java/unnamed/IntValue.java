/*
 * Fixes the default value at 100 and passes the callback up to ValueAnimation.
 */
package unnamed;

/**
 * An opacity percentage (0 to 100) given by a value callback, 100 while it gives none.
 */
public class IntValue extends ValueAnimation {
    public IntValue(KeyPath callback) {
        super(callback, 100);
    }
}
