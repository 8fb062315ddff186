/*
 * Base for protobuf-lite messages whose serialized size is computed against a Schema.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public abstract class ProtoMessageBase implements MessageLite {
    protected int memoizedSize;

    public abstract int computeSerializedSize(Schema schema);
}
