/*
 * An ObjectEncoder whose static block registers four Protobuf field descriptors when the class
 * initializes, tagged 1 to 4 and using default integer encoding. encode accepts no real message:
 * any non-null value raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class LogEncoderV2 implements ObjectEncoder {
    public static final LogEncoderV2 INSTANCE = new LogEncoderV2();

    static {
        // Runs once, during class initialization, in tag order; the fourth tag is the only
        // difference from the three-tag encoder.
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(3, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object message, Object objectContext) {
        // Only null gets past the type check; anything else is rejected
        if (message == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) objectContext;
            throw null;
        }
        // Rejection here does not depend on the message's actual type.
        throw new ClassCastException();
    }
}
