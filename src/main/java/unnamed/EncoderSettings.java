/*
 * Collects the encoder maps, fallback and null flag that match JsonEventWriter's constructor
 * parameters; the constructor registers EventPayload's encoder, the only object encoder added
 * here.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import java.util.HashMap;
import java.util.Map;

/** How payloads become JSON: encoders by type, the fallback for other types (it fails), and null handling. */
public final class EncoderSettings {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public final ObjectEncoder<Object> fallbackEncoder = (value, context) -> {
        // Any value whose class has no registered encoder ends up here and fails the whole
        // encoding; an anonymous class has no canonical name, so the message then reads "null".
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    /**
     * Always true: fields whose value is null are left out of the output instead of being written
     * as JSON null.
     */
    public final boolean ignoreNullValues = true;

    public EncoderSettings() {
        objectEncoders.put(EventPayload.class, EventPayload.ENCODER);
    }
}
