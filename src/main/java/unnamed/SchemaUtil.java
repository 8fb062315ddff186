/*
 * A static helper shared by schemas.
 */
package unnamed;

/** Schema helpers shared by message schemas. */
public final class SchemaUtil {
    /** Adds other's unknown fields to message's. */
    public static void mergeFields(FieldHelper schema, Object message, Object other) {
        // Walks the first count tag/value pairs of other's unknown fields in index order and adds
        // each one to the set that checkMessage returns for message.
        UnknownFieldSet from = ((GeneratedMessage) other).unknownFields;
        UnknownFieldSet into = FieldHelper.checkMessage(message);
        for (int i = 0; i < from.count; i++) {
            into.add(from.tags[i], from.values[i]);
        }
    }
}
