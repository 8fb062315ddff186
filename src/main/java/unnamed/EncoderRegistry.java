/*
 * Holds one process-wide list of field descriptors. describe wraps a single annotation in a
 * one-entry map keyed by its type, and register appends that map to the list.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The proto field descriptors that the encoders register as they load. A descriptor maps an
 * annotation type to its instance on the field, as the encoders' FieldDescriptor builders do.
 */
public final class EncoderRegistry {
    /**
     * Copy-on-write, so threads can register while others iterate without interfering; every add
     * copies the backing array.
     */
    public static final List<Map<Class<?>, Annotation>> descriptors = new CopyOnWriteArrayList<>();

    public static Map<Class<?>, Annotation> describe(Class<?> annotationType, Annotation property) {
        // The map is immutable and holds exactly one entry, so a descriptor cannot gain more
        // annotations once built.
        return Collections.singletonMap(annotationType, property);
    }

    public static void register(Map<Class<?>, Annotation> descriptor) {
        descriptors.add(descriptor);
    }
}
