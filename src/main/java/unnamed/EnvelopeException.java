/*
 * Carries the code and details of an error envelope that decodeEnvelope throws, with its message
 * passed to RuntimeException.
 */
package unnamed;

public final class EnvelopeException extends RuntimeException {

    public final String code;

    public final Object details;

    public EnvelopeException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
