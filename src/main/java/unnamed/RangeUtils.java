/*
 * Static helpers for int ranges that throw on an inverted range or on an end index past a size.
 */
package unnamed;

/** Kotlin-stdlib-like range helpers. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** The ints from start up to, not including, end. */
    public static IntSpan until(int start, int end) {
        return new IntSpan(start, end);
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // For example, coerceIn(12, 0, 10) returns 10 and coerceIn(-3, 0, 10) returns 0; when min
        // equals max, that value is always returned.
        return value < min ? min : Math.min(value, max);
    }

    /** Throws when a copy would end past the array's size. */
    public static void checkEndIndex(int toIndex, int size) {
        // A toIndex equal to size passes, because the end is exclusive.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
