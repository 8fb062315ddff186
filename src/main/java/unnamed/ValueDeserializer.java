/*
 * getDescriptor describes what deserialize reads from the reader it is given.
 */
package unnamed;

/** Reads one value of its type through a ValueReader. */
public interface ValueDeserializer {
    TypeDescriptor getDescriptor();

    Object deserialize(ValueReader reader);
}
