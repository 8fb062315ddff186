/*
 * Registers three descriptors when the class is initialized, right after INSTANCE is created. Each
 * pairs the Protobuf annotation type with an EncoderEntry numbered 1, 2 or 3 and default integer
 * encoding. The class exposes one shared INSTANCE as an ObjectEncoder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class AqEncoderRegistry implements ObjectEncoder {
    public static final AqEncoderRegistry INSTANCE = new AqEncoderRegistry();

    static {
        Class<Protobuf> firstClass = Protobuf.class;
        IntEncoding firstMode = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(firstClass, new EncoderEntry(1, firstMode)));
        Class<Protobuf> secondClass = Protobuf.class;
        IntEncoding secondMode = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(secondClass, new EncoderEntry(2, secondMode)));
        Class<Protobuf> thirdClass = Protobuf.class;
        IntEncoding thirdMode = IntEncoding.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.describe(thirdClass, new EncoderEntry(3, thirdMode)));
    }

    /**
     * Every call ends in an exception: a null value reaches throw null, which raises a
     * NullPointerException, and any other value raises a ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
