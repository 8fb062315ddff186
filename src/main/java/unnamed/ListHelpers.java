/*
 * A static helper that wraps a single item in a one-element list; the class cannot be
 * instantiated.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin-stdlib-like list helpers. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** An immutable list of the one item. */
    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }
}
