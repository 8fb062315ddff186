/*
 * Adds a lookup of element descriptors by index to TypeDescriptor's nullability.
 */
package unnamed;

/** Describes a structure: the descriptors of its elements by index. */
public interface StructureDescriptor extends TypeDescriptor {
    TypeDescriptor elementAt(int index);
}
