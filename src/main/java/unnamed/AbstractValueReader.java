/*
 * Base reader that serves all structure, element and inline reads from one sequential source:
 * beginStructure and readInline return this, and each typed element read null-checks its
 * descriptor, ignores the index and calls the matching plain read. Subclasses must supply byte,
 * short, int and long reads. Float, double, boolean, char, string and enum reads fail with
 * DecodingException through rejectUntypedAccess unless a subclass overrides them. Serializable
 * values come from handing this reader to the deserializer.
 */
package unnamed;

public abstract class AbstractValueReader implements ValueReader, CompositeValueReader {

    /**
     * Always throws, naming the concrete subclass in the message, so callers never get a value
     * back from it.
     */
    public void rejectUntypedAccess() {
        throw new DecodingException(ClassNames.of(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public abstract byte readByte();

    @Override
    public double readDoubleElement(TypeDescriptor descriptor, int index) {
        // getClass() serves only as a null check: a null descriptor throws NullPointerException
        // before any value is read.
        descriptor.getClass();
        return readDouble();
    }

    @Override
    public abstract short readShort();

    @Override
    public float readFloat() {
        rejectUntypedAccess();
        // Never reached, since rejectUntypedAccess always throws; it only lets the method compile
        // without a return value.
        throw null;
    }

    @Override
    public double readDouble() {
        rejectUntypedAccess();
        throw null;
    }

    @Override
    public boolean readBoolean() {
        rejectUntypedAccess();
        throw null;
    }

    @Override
    public char readChar() {
        rejectUntypedAccess();
        throw null;
    }

    @Override
    public float readFloatElement(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        return readFloat();
    }

    @Override
    public abstract long readLong();

    @Override 
    public void endStructure(TypeDescriptor descriptor) {
        descriptor.getClass();
    }

    @Override 
    public CompositeValueReader beginStructure(TypeDescriptor serialDesc) {
        serialDesc.getClass();
        // Returns the same reader, so the fields of a structure are read in order from the same
        // source and endStructure has nothing to undo.
        return this;
    }

    @Override 
    public Object readSerializableValue(ValueDeserializer deserializer) {
        deserializer.getClass();
        // The deserializer drives the reads, calling back into this reader for each primitive it
        // needs.
        return deserializer.deserialize(this);
    }

    @Override 
    public char readCharElement(StructureDescriptor descriptor, int index) {
        descriptor.getClass();
        return readChar();
    }

    @Override 
    public Object readSerializableElement(TypeDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();
        // previousValue is ignored, and a fresh value is always deserialized.
        return readSerializableValue(deserializer);
    }

    @Override 
    public int readIntElement(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        return readInt();
    }

    @Override 
    public String readString() {
        rejectUntypedAccess();
        throw null;
    }

    @Override 
    public int readEnum(TypeDescriptor enumDescriptor) {
        enumDescriptor.getClass();
        // The descriptor is null-checked before the rejection, so a null descriptor gives
        // NullPointerException rather than DecodingException.
        rejectUntypedAccess();
        throw null;
    }

    @Override 
    public ValueReader readInlineElement(StructureDescriptor inlineDescriptor, int index) {
        inlineDescriptor.getClass();
        // Resolves the element's own descriptor at index, then delegates to readInline, which by
        // default returns this reader.
        return readInline(inlineDescriptor.elementAt(index));
    }

    @Override 
    public long readLongElement(StructureDescriptor descriptor, int index) {
        descriptor.getClass();
        return readLong();
    }

    @Override 
    public ValueReader readInline(TypeDescriptor descriptor) {
        descriptor.getClass();
        return this;
    }

    @Override 
    public boolean readNotNullMark() {
        // Reports every value as present, so this default never makes
        // readNullableSerializableElement skip a value.
        return true;
    }

    @Override 
    public Object readNullableSerializableElement(TypeDescriptor descriptor, int index, ValueDeserializer deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();
        // When the deserializer's descriptor is nullable, the value is read directly and the mark
        // is not consulted. Otherwise readNotNullMark decides, and only a false mark returns null
        // without reading. previousValue is ignored.
        return deserializer.getDescriptor().isNullable() || readNotNullMark() ? readSerializableValue(deserializer) : null;
    }

    @Override 
    public boolean readBooleanElement(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        return readBoolean();
    }

    @Override
    public abstract int readInt();

    @Override
    public String readStringElement(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        return readString();
    }

    @Override
    public short readShortElement(StructureDescriptor descriptor, int index) {
        descriptor.getClass();
        return readShort();
    }

    @Override
    public byte readByteElement(StructureDescriptor descriptor, int index) {
        descriptor.getClass();
        return readByte();
    }

}
