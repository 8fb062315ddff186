/*
 * getValue asks the KeyPath callback on every call, so a later non-null value replaces
 * initialValue without any update call.
 */
package unnamed;

/**
 * A layer value given by a value callback; the initial value stands while the callback gives none.
 */
public class ValueAnimation {
    public final KeyPath callback;
    public final Object initialValue;

    public ValueAnimation(KeyPath callback, Object initialValue) {
        this.callback = callback;
        this.initialValue = initialValue;
    }

    public Object getValue() {
        Object value = callback.getValue();
        return value == null ? initialValue : value;
    }
}
