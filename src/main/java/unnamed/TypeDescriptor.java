/*
 * The base description every serializable type gives; here it is only whether the type is
 * nullable.
 */
package unnamed;

/** Describes a serializable type. */
public interface TypeDescriptor {
    boolean isNullable();
}
