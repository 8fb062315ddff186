/*
 * Each call consumes the next value, so calls must follow the order the deserializer expects.
 * readEnum returns an int for the given enum descriptor, and beginStructure returns a
 * CompositeValueReader for the elements of a structure.
 */
package unnamed;

/** Reads values one after another, in the order a deserializer asks for them. */
public interface ValueReader {
    byte readByte();

    short readShort();

    int readInt();

    long readLong();

    float readFloat();

    double readDouble();

    boolean readBoolean();

    char readChar();

    String readString();

    int readEnum(TypeDescriptor enumDescriptor);

    ValueReader readInline(TypeDescriptor descriptor);

    boolean readNotNullMark();

    Object readSerializableValue(ValueDeserializer deserializer);

    CompositeValueReader beginStructure(TypeDescriptor descriptor);
}
