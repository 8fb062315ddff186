package unnamed;

public final class AqEncoderRegistry implements MessageEncoder {
    public static final AqEncoderRegistry INSTANCE = new AqEncoderRegistry();

    static {
        // One descriptor is built for each of tags 1, 2 and 3, all in the default mode.
        Class<EncodedMessage> firstClass = EncodedMessage.class;
        EncodingMode firstMode = EncodingMode.DEFAULT;
        EncoderConfig.build(EncoderConfig.describe(firstClass, new EncoderEntry(1, firstMode)));
        Class<EncodedMessage> secondClass = EncodedMessage.class;
        EncodingMode secondMode = EncodingMode.DEFAULT;
        EncoderConfig.build(EncoderConfig.describe(secondClass, new EncoderEntry(2, secondMode)));
        Class<EncodedMessage> thirdClass = EncodedMessage.class;
        EncodingMode thirdMode = EncodingMode.DEFAULT;
        EncoderConfig.build(EncoderConfig.describe(thirdClass, new EncoderEntry(3, thirdMode)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // This method never returns normally: a null value throws NullPointerException, and any
        // other value throws ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
