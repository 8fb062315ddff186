/*
 * Singleton ObjectEncoder whose class initialisation registers three Protobuf descriptors with
 * EncoderRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ProtoEncoder implements ObjectEncoder {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    static {
        // These run after INSTANCE is assigned and give entries 1, 2 and 3 each the default int
        // encoding.
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(Protobuf.class, new EncoderEntry(3, IntEncoding.DEFAULT)));
    }

    @Override // unnamed.Configurator
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
