package unnamed;

public final class EncoderRegistrar implements ValueEncoder {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    static {
        EncoderRegistry.register(
                EncoderRegistry.encoderFor(Message.class, new EncoderEntry(1, EncodingMode.DEFAULT))
        );

        EncoderRegistry.register(
                EncoderRegistry.encoderFor(Message.class, new EncoderEntry(2, EncodingMode.DEFAULT))
        );

        EncoderRegistry.register(
                EncoderRegistry.encoderFor(Message.class, new EncoderEntry(4, EncodingMode.DEFAULT))
        );

        EncoderRegistry.register(
                EncoderRegistry.encoderFor(Message.class, new EncoderEntry(5, EncodingMode.DEFAULT))
        );

        EncoderRegistry.register(
                EncoderRegistry.encoderFor(Message.class, new EncoderEntry(6, EncodingMode.DEFAULT))
        );
    }

    // A null value still has its context cast before failing; any other value is rejected
    @Override
    public final void encode(Object objectToEncode, Object dataEncoder) {
        // encode never returns normally: both branches throw.
        if (objectToEncode == null) {
            EncodingContext context = (EncodingContext) dataEncoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
