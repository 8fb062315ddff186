/*
 * Emptiness tests on a non-null string: isEmpty needs length zero, and isBlank allows only
 * characters that trim removes.
 */
package unnamed;

/** Kotlin-stdlib-like string tests. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s.trim().isEmpty();
    }
}
