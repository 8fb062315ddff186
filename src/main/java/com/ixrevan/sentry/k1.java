/*
 * Deserializes m1 as a structure without elements; k1 is both the serializer and its own
 * descriptor, so getDescriptor returns this and elementAt throws for every index.
 */
package com.ixrevan.sentry;

import unnamed.CompositeValueReader;
import unnamed.StructureDescriptor;
import unnamed.TypeDescriptor;
import unnamed.ValueReader;
import unnamed.ValueSerializer;

/** The serializer of m1: a structure with no known elements. */
public final class k1 implements ValueSerializer, StructureDescriptor {
    public static final k1 a = new k1();

    @Override
    public TypeDescriptor getDescriptor() {
        return this;
    }

    @Override
    public Object deserialize(ValueReader reader) {
        // The structure is opened and closed with nothing read between, as there are no elements,
        // before a new m1 is returned.
        CompositeValueReader structure = reader.beginStructure(this);
        structure.endStructure(this);
        return new m1();
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public TypeDescriptor elementAt(int index) {
        throw new IndexOutOfBoundsException("m1 has no element " + index);
    }
}
