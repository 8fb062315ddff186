package unnamed;

public final class MessageEncoderImpl implements ValueEncoder {

  public static final MessageEncoderImpl INSTANCE = new MessageEncoderImpl();

  static {
    // Registers field numbers 1 through 4 of Message, each with the default number encoding.
    NumberEncoding ctx = NumberEncoding.DEFAULT;
    EncoderEntry fieldsEntry = new EncoderEntry(1, ctx);
    ctx = NumberEncoding.DEFAULT;
    EncoderRegistry.build(EncoderRegistry.withProperty(Message.class, fieldsEntry));
    fieldsEntry = new EncoderEntry(2, ctx);
    ctx = NumberEncoding.DEFAULT;
    EncoderRegistry.build(EncoderRegistry.withProperty(Message.class, fieldsEntry));
    fieldsEntry = new EncoderEntry(3, ctx);
    ctx = NumberEncoding.DEFAULT;
    EncoderRegistry.build(EncoderRegistry.withProperty(Message.class, fieldsEntry));
    fieldsEntry = new EncoderEntry(4, ctx);
    ctx = NumberEncoding.DEFAULT;
    EncoderRegistry.build(EncoderRegistry.withProperty(Message.class, fieldsEntry));
  }

  /**
   * encode always throws. A null proto throws NullPointerException through throw null, and any
   * other value throws ClassCastException.
   */
  @Override
  public final void encode(Object proto, Object ctx) {
    if (proto == null) {
      EncoderContext encoderContext;
      encoderContext = (EncoderContext) ctx;
      throw null;
    } else {
      throw new ClassCastException();
    }
  }
}
