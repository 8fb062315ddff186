/*
 * Pairs a read timeout chosen by the caller with an encoder that each instance builds from a new
 * EncoderSettings.
 */
package unnamed;

/** The upload backend's settings: its read timeout and the JSON encoder of its payloads. */
public final class TransportConfig {
    public final int readTimeout;
    public final JsonDataEncoder encoder = new JsonDataEncoder(new EncoderSettings());

    public TransportConfig(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
