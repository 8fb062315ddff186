/*
 * Builds one firebase-encoders-json DataEncoder in the constructor from the given maps, fallback
 * and null flag, then write encodes values into the shared writer and finish flushes it.
 */
package unnamed;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes values as JSON to writer with the given encoders (through firebase-encoders-json). */
public final class JsonEventWriter {
    public final Writer writer;
    private final DataEncoder encoder;

    public JsonEventWriter(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, Object> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        // Raw casts let the wildcard-typed maps be registered; a value-encoder entry that is not a
        // ValueEncoder throws ClassCastException here.
        objectEncoders.forEach((type, encoder) -> builder.registerEncoder((Class) type, (ObjectEncoder) encoder));
        valueEncoders.forEach((type, encoder) -> builder.registerEncoder((Class) type, (ValueEncoder) encoder));
        // Registration happens once, so entries added to the passed maps later are never picked up
        // by this encoder.
        encoder = builder.registerFallbackEncoder(fallbackEncoder).ignoreNullValues(ignoreNullValues).build();
    }

    public void write(Object value) throws IOException {
        // Encodes into the writer without flushing; call finish to push out what is buffered.
        encoder.encode(value, writer);
    }

    /** Hands on what was written. */
    public void finish() throws IOException {
        writer.flush();
    }
}
