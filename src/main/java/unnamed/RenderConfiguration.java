/*
 * Holds a map from markdown node class to SpanProducer. factoryFor is a plain exact-class lookup
 * and returns null for an unregistered class.
 */
package unnamed;

import java.util.HashMap;

/**
 * Rendering configuration: the span factory registered for each markdown node class.
 */
public class RenderConfiguration {
    public final SpanFactories spanFactories = new SpanFactories();

    public static final class SpanFactories extends HashMap<Class<?>, SpanProducer> {
        public SpanProducer factoryFor(Class<?> node) {
            return get(node);
        }
    }
}
