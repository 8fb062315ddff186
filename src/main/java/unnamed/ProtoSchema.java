/*
 * Schema for lite protobuf messages, built from a FieldHelper, a MessageDefault and a prototype
 * MessageLite. Equality, hashing and size are taken only from each message's UnknownFieldSet, and
 * the size is cached in that set. newInstance builds new messages from the prototype, and merge
 * passes both objects with the helper to SchemaUtil.mergeFields.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

public final class ProtoSchema implements Schema {

    public final FieldHelper schemaHelper;
    public final MessageDefault defaultInstance;
    public final MessageLite messageLite;

    public ProtoSchema(FieldHelper fieldHelper, MessageDefault messageDefault, MessageLite messageLite) {
        this.schemaHelper = fieldHelper;
        // Rejects a null MessageDefault here, through the NullPointerException that getClass
        // throws.
        messageDefault.getClass();
        this.defaultInstance = messageDefault;
        this.messageLite = messageLite;
    }

    @Override
    public final void makeImmutable(Object object) {
        FieldHelper fieldHelper = this.schemaHelper;
        fieldHelper.getClass();
        UnknownFieldSet unknownFieldSet = ((GeneratedMessage) object).unknownFields;
        if (unknownFieldSet.mutable) {
            unknownFieldSet.mutable = false;
        }
        this.defaultInstance.getClass();
        Errors.fail(object);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object object) {
        this.defaultInstance.getClass();
        Errors.fail(object);
        throw null;
    }

    @Override
    public final boolean equalsMessage(GeneratedMessage message, GeneratedMessage other) {
        this.schemaHelper.getClass();
        // Only unknown fields are compared; two messages whose unknown-field sets are equal count
        // as equal.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final MessageLite newInstance() {
        MessageLite messageLite = this.messageLite;
        if (messageLite instanceof GeneratedMessage) {
            return ((GeneratedMessage) messageLite).newInstance();
        }
        // Otherwise the prototype's builder builds it.
        return messageLite.newBuilderForType().buildPartial();
    }

    @Override
    public final void merge(Object object, Object object2) {
        SchemaUtil.mergeFields(schemaHelper, object, object2);
    }

    @Override
    public final void mergeFrom(Object object, CodedInputStream reader, ExtensionRegistryLite extensionRegistryLite) {
        schemaHelper.getClass();
        FieldHelper.checkMessage(object);
        defaultInstance.getClass();
        object.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int hashCodeOf(GeneratedMessage message) {
        this.schemaHelper.getClass();
        // Hashes the same set that equalsMessage compares, so equal messages get equal hashes.
        return message.unknownFields.hashCode();
    }

    @Override
    public final int serializedSize(GeneratedMessage message) {
        this.schemaHelper.getClass();
        UnknownFieldSet unknownFieldSet = message.unknownFields;
        int memoizedSize = unknownFieldSet.memoizedSize;
        // -1 means not yet computed; otherwise the cached total is returned without walking the
        // entries again.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        for (int index = 0; index < unknownFieldSet.count; index++) {
            // Shifting right by 3 drops the tag's wire-type bits, leaving the field number that is
            // written as the type id.
            int typeId = unknownFieldSet.tags[index] >>> 3;
            ByteString byteString = (ByteString) unknownFieldSet.values[index];
            // Each entry is sized as a MessageSet item: start and end group tags of field 1, the
            // type id as uint32 field 2, and the payload as bytes field 3. For type id 5 with a
            // 10-byte payload, the header is 2 + 1 + 1 bytes and the payload field is 1 + 1 + 10,
            // so 16 in all.
            int groupTagsSize = CodedOutputStream.computeTagSize(1) * 2;
            int typeIdTagSize = CodedOutputStream.computeTagSize(2);
            int headerSize = CodedOutputStream.computeUInt32SizeNoTag(typeId) + typeIdTagSize + groupTagsSize;
            size += CodedOutputStream.computeBytesSize(3, byteString) + headerSize;
        }
        unknownFieldSet.memoizedSize = size;
        return size;
    }

    @Override
    public final void writeTo(Object object, CodedOutputStream writer) {
        this.defaultInstance.getClass();
        Errors.fail(object);
        throw null;
    }
}
