/*
 * Callers get a resource from open and then pass it to read for each position they want; read
 * takes a Continuation because it may suspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** How StreamSource reads: it opens a resource, and reads one item at a position of it. */
public interface StreamStep {
    AutoCloseable open();

    /** The item at position (a suspend function). */
    Object read(AutoCloseable resource, long position, Continuation continuation);
}
