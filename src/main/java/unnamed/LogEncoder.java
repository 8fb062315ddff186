package unnamed;

public final class LogEncoder implements c22 {
    public static final LogEncoder INSTANCE = new LogEncoder();

    static {
        // Field numbers 1 to 3 are registered once, when the class loads.
        EncoderRegistry.register(EncoderRegistry.describe(ProtoField.class, new EncoderEntry(1, EncodingMode.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(ProtoField.class, new EncoderEntry(2, EncodingMode.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(ProtoField.class, new EncoderEntry(3, EncodingMode.DEFAULT)));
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
