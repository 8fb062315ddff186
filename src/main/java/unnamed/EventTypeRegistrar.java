/*
 * An ObjectEncoder whose encode never completes: a non-null value throws ClassCastException, and a
 * null value casts the context and then throws. Loading the class first creates INSTANCE, since
 * field initializers run in textual order. The static block then registers seven EncoderRegistry
 * descriptions of the Protobuf annotation, numbered 1 through 7, each with IntEncoding.DEFAULT.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class EventTypeRegistrar implements ObjectEncoder {
    public static final EventTypeRegistrar INSTANCE = new EventTypeRegistrar();

    @Override 
    public final void encode(Object value, Object context) {
        // Any non-null value fails the type check for the encoded type.
        if (value == null) {
            // The cast runs before throw null, so a context of another type fails with
            // ClassCastException instead of NullPointerException.
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Each call builds an EncoderEntry from its number and the encoding, describes it for
        // Protobuf.class and registers it. The numbers follow in order with no gaps.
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
        IntEncoding encodingMode6 = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(6, encodingMode6)));
        IntEncoding encodingMode7 = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(7, encodingMode7)));
    }
}
