package unnamed;

/**
 * Same as LogEncoder but registers four field numbers instead of three.
 */
public final class LogEncoderV2 implements c22 {
    public static final LogEncoderV2 INSTANCE = new LogEncoderV2();

    static {
        // Field numbers 1 to 4 are registered once, when the class loads.
        EncoderRegistry.register(EncoderRegistry.describe(ProtoField.class, new EncoderEntry(1, EncodingMode.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(ProtoField.class, new EncoderEntry(2, EncodingMode.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(ProtoField.class, new EncoderEntry(3, EncodingMode.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(ProtoField.class, new EncoderEntry(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object message, Object objectContext) {
        // Only null gets past the type check; anything else is rejected
        if (message == null) {
            EncodingContext context = (EncodingContext) objectContext;
            // throw null raises NullPointerException, so encode never returns normally.
            throw null;
        }
        throw new ClassCastException();
    }
}
