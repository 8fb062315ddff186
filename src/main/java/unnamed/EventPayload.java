/*
 * Holds one upload batch and the encoder that writes the list under the JSON key logRequest. Each
 * element is then encoded by whatever encoder matches its runtime type.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.util.List;

/** A batch of log requests to upload; each is a map, list or plain value. */
public final class EventPayload {
    static final ObjectEncoder<EventPayload> ENCODER = (payload, context) -> context.add(FieldDescriptor.of("logRequest"), payload.logRequests);

    public final List<?> logRequests;

    public EventPayload(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
