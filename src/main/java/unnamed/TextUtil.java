/*
 * Two matches overloads: one compares two whole strings ignoring case, and the other compares only
 * the start of value with prefix.
 */
package unnamed;

/** Kotlin-stdlib-like string helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** Whether both strings are equal, ignoring case; two nulls match. */
    public static boolean matches(String a, String b) {
        // A null a matches only a null b; a non-null a with a null b gives false.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Whether value starts with prefix (Kotlin's startsWith), so "IDENTITY2" matches "IDENTITY". */
    public static boolean matches(String value, boolean ignoreCase, String prefix) {
        return value.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
