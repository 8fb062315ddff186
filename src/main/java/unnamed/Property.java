/*
 * Keys identified by name. It holds one shared colorFilter key and TRANSFORM_OPACITY, an Integer
 * constant kept beside them.
 */
package unnamed;

/**
 * A property key: the animatable properties of a layer, and the reflected properties of Kotlin
 * delegates.
 */
public class Property {
    public static final Property COLOR_FILTER = new Property("colorFilter");
    public static final Integer TRANSFORM_OPACITY = 3;
    public final String name;

    public Property(String name) {
        this.name = name;
    }
}
