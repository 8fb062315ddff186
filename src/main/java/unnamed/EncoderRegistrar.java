/*
 * Exposes one shared ObjectEncoder instance. Its class initialisation registers five Protobuf
 * descriptors with EncoderRegistry, built from EncoderEntry numbers 1, 2, 4, 5 and 6 with default
 * integer encoding. Its encode method never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class EncoderRegistrar implements ObjectEncoder {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    static {
        // Registration runs once, when the class is first initialised (for example on first access
        // to INSTANCE), and each call passes a separate descriptor.
        EncoderRegistry.register(
                EncoderRegistry.describe(Protobuf.class, new EncoderEntry(1, IntEncoding.DEFAULT))
        );

        EncoderRegistry.register(
                EncoderRegistry.describe(Protobuf.class, new EncoderEntry(2, IntEncoding.DEFAULT))
        );

        EncoderRegistry.register(
                EncoderRegistry.describe(Protobuf.class, new EncoderEntry(4, IntEncoding.DEFAULT))
        );

        EncoderRegistry.register(
                EncoderRegistry.describe(Protobuf.class, new EncoderEntry(5, IntEncoding.DEFAULT))
        );

        EncoderRegistry.register(
                EncoderRegistry.describe(Protobuf.class, new EncoderEntry(6, IntEncoding.DEFAULT))
        );
    }

    // A null value still has its context cast before failing; any other value is rejected
    @Override
    public final void encode(Object objectToEncode, Object dataEncoder) {
        if (objectToEncode == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) dataEncoder;
            // throw null raises a NullPointerException, so a null value fails differently from a
            // non-null one.
            throw null;
        }
        throw new ClassCastException();
    }
}
