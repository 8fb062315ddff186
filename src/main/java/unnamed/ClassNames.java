/*
 * Prefixes the JVM name with "class ", e.g. String.class gives "class java.lang.String".
 */
package unnamed;

/** Class names as Kotlin prints them. */
public final class ClassNames {
    public static String of(Class<?> type) {
        return "class " + type.getName();
    }
}
