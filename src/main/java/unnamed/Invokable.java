/*
 * Lets a no-argument task be passed as a value and run later.
 */
package unnamed;

/** A function of no arguments. */
public interface Invokable {
    Object invoke();
}
