/*
 * Copies and combines iterables: toList copies in iteration order, toSet and intersect build on it
 * with a LinkedHashSet, and addAllTo fills a given collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Kotlin-stdlib-like collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a Collection, or defaultSize for any other Iterable. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * LinkedHashSet drops duplicates and keeps each item's first position, e.g. [b, a, b] gives
     * {b, a}.
     */
    public static Set toSet(Iterable iterable) {
        return new LinkedHashSet(toList(iterable));
    }

    public static List toList(Iterable iterable) {
        List list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    /** The items of first that second also holds, in first's order. */
    public static Set intersect(Iterable first, Iterable second) {
        Set set = toSet(first);
        // A second that is not a Collection is copied once so retainAll can test membership by
        // equals; the result is a new set and neither input changes.
        set.retainAll(second instanceof Collection ? (Collection) second : toList(second));
        return set;
    }

    /** Adds every item of iterable to destination, and returns destination. */
    public static Collection addAllTo(Iterable iterable, Collection destination) {
        for (Object item : iterable) {
            destination.add(item);
        }
        return destination;
    }
}
