/*
 * Three separate static wrappers over String's trim, substring and lastIndexOf, with the argument
 * order and defaults their callers use.
 */
package unnamed;

/** Kotlin-stdlib-like string helpers. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Trims leading and trailing whitespace. */
    public static CharSequence trim(String s) {
        return s.trim();
    }

    /** The first n characters of s (all of s when it is shorter). */
    public static String take(int n, String s) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        // Example: take(3, "ab") gives "ab" because min(3, 2) is 2, and n of 0 gives an empty
        // string.
        return s.substring(0, Math.min(n, s.length()));
    }

    /** lastIndexOf with defaults: mask bit 2 means "from the end", so startIndex is ignored. */
    public static int lastIndexOf(String s, char c, int startIndex, int mask) {
        // Example on "a.b.c" with '.': mask 2 gives 3 whatever startIndex is, and mask 0 with
        // startIndex 2 gives 1.
        return (mask & 2) != 0 ? s.lastIndexOf(c) : s.lastIndexOf(c, startIndex);
    }
}
