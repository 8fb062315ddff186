/*
 * Small array helpers. asList gives a fixed-size list view backed by the array, and joinToString
 * formats bytes with a caller-supplied transform.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Kotlin-stdlib-like array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    /** Joins the formatted bytes with the separator; mask is the Kotlin default-arguments mask. */
    public static String joinToString(byte[] array, CharSequence separator, ByteFormatter transform, int mask) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            // The separator goes only between items. Bytes formatted as 0a and ff joined with ":"
            // give 0a:ff, and an empty array gives an empty string.
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(transform.invoke(array[i]));
        }
        return builder.toString();
    }
}
