/*
 * Builds the @Protobuf annotation interface as a plain object, so a field's tag and integer
 * encoding can be passed as a value rather than read from a declared annotation.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/** A field's @Protobuf annotation: its tag and how its integers are encoded. */
public final class EncoderEntry implements Protobuf {
    private final int tag;
    private final IntEncoding intEncoding;

    public EncoderEntry(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
