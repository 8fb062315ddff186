/*
 * Works directly on the message's own unknown-field set rather than on a copy.
 */
package unnamed;

/** The unknown-field schema of lite messages. */
public final class FieldHelper {
    /** The message's unknown fields, made mutable for merging into. */
    public static UnknownFieldSet checkMessage(Object message) {
        // The cast means any message that is not a GeneratedMessage throws ClassCastException.
        UnknownFieldSet fields = ((GeneratedMessage) message).unknownFields;
        fields.mutable = true;
        return fields;
    }
}
