/*
 * The operations one implementation provides for a message type, from a new instance through
 * merging and parsing to sizing and writing with protobuf's coded streams. Equality, hashing and
 * sizing take GeneratedMessage, while most other methods take Object.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

/** How messages of one type are compared, sized, merged, parsed and written. */
public interface Schema {
    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    boolean equalsMessage(GeneratedMessage message, GeneratedMessage other);

    MessageLite newInstance();

    void merge(Object message, Object other);

    void mergeFrom(Object message, CodedInputStream reader, ExtensionRegistryLite extensionRegistry);

    int hashCodeOf(GeneratedMessage message);

    int serializedSize(GeneratedMessage message);

    void writeTo(Object message, CodedOutputStream writer);
}
