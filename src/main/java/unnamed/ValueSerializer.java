package unnamed;

/** Reads (and describes) the values of a serializable class. */
public interface ValueSerializer extends ValueDeserializer {
}
