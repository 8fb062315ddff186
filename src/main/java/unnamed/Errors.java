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
}
