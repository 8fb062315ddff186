/*
 * Static string, hash and failure helpers; the private constructor means the class cannot be
 * instantiated.
 */
package unnamed;

/** Kotlin-intrinsics-like helpers. */
public final class Errors {
    private Errors() {
    }

    /** Both strings joined; a null one reads "null". */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The prefix followed by the number. */
    public static String tagWithTime(String prefix, long time) {
        return prefix + time;
    }

    /** A data class's hash step: (hash + next) * factor. */
    public static int combineHash(int next, int hash, int factor) {
        // Example: next 3, hash 2, factor 31 gives (2 + 3) * 31 = 155; a result past the int range
        // wraps around silently.
        return (hash + next) * factor;
    }

    /** Throws: the message is not an extendable message. */
    public static void fail(Object message) {
        // Always throws and names the message's runtime class; a null message throws
        // NullPointerException instead.
        throw new ClassCastException(message.getClass().getName() + " is not an extendable message");
    }
}
