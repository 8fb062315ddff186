/*
 * Null-safe equality under three names for the same check: two nulls are equal, null and non-null
 * are not, and otherwise a.equals(b) decides.
 */
package unnamed;

/** Null-safe equality, as Kotlin's == compiles to. */
public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }
}
