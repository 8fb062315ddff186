/*
 * Defines a singleton ObjectEncoder whose class initialization builds four Protobuf field
 * descriptors, numbered 1 to 4, and registers each of them through EncoderRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class MessageEncoderImpl implements ObjectEncoder {

  public static final MessageEncoderImpl INSTANCE = new MessageEncoderImpl();

  static {
    // The encoding variable is reassigned between entries but always holds IntEncoding.DEFAULT, so
    // all four descriptors use the same encoding; entry n is registered before entry n+1 is built.
    IntEncoding ctx = IntEncoding.DEFAULT;
    EncoderEntry fieldsEntry = new EncoderEntry(1, ctx);
    ctx = IntEncoding.DEFAULT;
    EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, fieldsEntry));
    fieldsEntry = new EncoderEntry(2, ctx);
    ctx = IntEncoding.DEFAULT;
    EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, fieldsEntry));
    fieldsEntry = new EncoderEntry(3, ctx);
    ctx = IntEncoding.DEFAULT;
    EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, fieldsEntry));
    fieldsEntry = new EncoderEntry(4, ctx);
    ctx = IntEncoding.DEFAULT;
    EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, fieldsEntry));
  }

  @Override
  public final void encode(Object proto, Object ctx) {
    if (proto == null) {
      ObjectEncoderContext encoderContext;
      encoderContext = (ObjectEncoderContext) ctx;
      throw null;
    } else {
      throw new ClassCastException();
    }
  }
}
