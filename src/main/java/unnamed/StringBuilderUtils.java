/*
 * Both methods append four values in argument order; newBuilder starts a builder with first and
 * passes it to appendPairs, so the result holds all five values joined.
 */
package unnamed;

/** The StringBuilder appends of a data class's toString. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder newBuilder(String first, Object second, String third, Object fourth, String fifth) {
        return appendPairs(new StringBuilder(first), second, third, fourth, fifth);
    }

    public static StringBuilder appendPairs(StringBuilder builder, Object first, String second, Object third, String fourth) {
        // Returns the builder it was given, so calls can be chained; a null Object is appended as
        // the text null.
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
