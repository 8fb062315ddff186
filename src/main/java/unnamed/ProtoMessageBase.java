package unnamed;

public abstract class ProtoMessageBase implements SerializableMessage {
    /**
     * A per-instance size field; computeSerializedSize computes the size against the given schema.
     */
    protected int memoizedSize;

    public abstract int computeSerializedSize(SerializationSchema schema);
}
