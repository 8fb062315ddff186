package unnamed;

/**
 * Singleton. Its registrations run once, in the static initializer.
 */
public final class ProtoEncoder implements Configurator {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    static {
        // Registers three entries for Message, numbered 1 to 3, all using the default mode.
        EncoderRegistry.register(EncoderRegistry.entry(Message.class, new EncoderEntry(1, EncodingMode.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Message.class, new EncoderEntry(2, EncodingMode.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.entry(Message.class, new EncoderEntry(3, EncodingMode.DEFAULT)));
    }

    @Override // unnamed.Configurator
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
