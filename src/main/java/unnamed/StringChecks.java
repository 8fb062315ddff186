/*
 * Compares only the tail of s with suffix, using regionMatches.
 */
package unnamed;

/** Kotlin-stdlib-like string checks. */
public final class StringChecks {
    private StringChecks() {
    }

    /** Whether s ends with suffix, optionally ignoring letter case. */
    public static boolean endsWith(String s, boolean ignoreCase, String suffix) {
        // If suffix is longer than s, the offset is negative and regionMatches gives false; an
        // empty suffix always matches.
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
