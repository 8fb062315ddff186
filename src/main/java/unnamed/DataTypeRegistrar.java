package unnamed;

/**
 * Loading this class registers five entries for Message, tags 1 to 5, all in DEFAULT mode. encode
 * never returns normally.
 */
public final class DataTypeRegistrar implements RecordEncoder {
    public static final DataTypeRegistrar INSTANCE = new DataTypeRegistrar();

    @Override 
    public final void encode(Object value, Object context) {
        // Any non-null value fails the type check for the encoded type.
        if (value == null) {
            // The context cast runs first, so a context that is not an EncodingContext fails with
            // ClassCastException before the NullPointerException from throw null.
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.entryFor(Message.class, new EncoderEntry(1, encodingMode)));
        EncodingMode encodingMode2 = EncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.entryFor(Message.class, new EncoderEntry(2, encodingMode2)));
        EncodingMode encodingMode3 = EncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.entryFor(Message.class, new EncoderEntry(3, encodingMode3)));
        EncodingMode encodingMode4 = EncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.entryFor(Message.class, new EncoderEntry(4, encodingMode4)));
        EncodingMode encodingMode5 = EncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.entryFor(Message.class, new EncoderEntry(5, encodingMode5)));
    }
}
