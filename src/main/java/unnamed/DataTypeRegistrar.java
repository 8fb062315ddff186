package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

/**
 * Loading this class registers five entries for Message, tags 1 to 5, all in DEFAULT mode. encode
 * never returns normally.
 */
public final class DataTypeRegistrar implements ObjectEncoder {
    public static final DataTypeRegistrar INSTANCE = new DataTypeRegistrar();

    @Override 
    public final void encode(Object value, Object context) {
        // Any non-null value fails the type check for the encoded type.
        if (value == null) {
            // The context cast runs first, so a context that is not an ObjectEncoderContext fails with
            // ClassCastException before the NullPointerException from throw null.
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        IntEncoding encodingMode = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(1, encodingMode)));
        IntEncoding encodingMode2 = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(2, encodingMode2)));
        IntEncoding encodingMode3 = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(3, encodingMode3)));
        IntEncoding encodingMode4 = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(4, encodingMode4)));
        IntEncoding encodingMode5 = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(5, encodingMode5)));
    }
}
