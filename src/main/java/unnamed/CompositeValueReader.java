/*
 * Declares how a decoder reads a structure element by element: each call names the structure's
 * descriptor and the element's index, primitives and strings come back directly, inline elements
 * yield a ValueReader, and serializable elements are read through the given deserializer, which
 * also receives the previous value.
 */
package unnamed;

/** Reads the elements of a structure; endStructure closes it. */
public interface CompositeValueReader {
    void endStructure(TypeDescriptor descriptor);

    boolean readBooleanElement(TypeDescriptor descriptor, int index);

    byte readByteElement(StructureDescriptor descriptor, int index);

    short readShortElement(StructureDescriptor descriptor, int index);

    char readCharElement(StructureDescriptor descriptor, int index);

    int readIntElement(TypeDescriptor descriptor, int index);

    long readLongElement(StructureDescriptor descriptor, int index);

    float readFloatElement(TypeDescriptor descriptor, int index);

    double readDoubleElement(TypeDescriptor descriptor, int index);

    String readStringElement(TypeDescriptor descriptor, int index);

    ValueReader readInlineElement(StructureDescriptor descriptor, int index);

    Object readSerializableElement(TypeDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue);

    /**
     * Takes the same inputs as readSerializableElement, for an element whose value may be null.
     */
    Object readNullableSerializableElement(TypeDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue);
}
