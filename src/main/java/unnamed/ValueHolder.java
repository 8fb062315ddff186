/*
 * A single public field, null until some code assigns it.
 */
package unnamed;

/** A mutable reference to one value, shared with the code that fills it in later. */
public final class ValueHolder {
    public Object value;
}
