/*
 * Unchecked, so decoding code can throw it without declaring it; carries only a message.
 */
package unnamed;

/** A value could not be decoded. */
public final class DecodingException extends RuntimeException {
    public DecodingException(String message) {
        super(message);
    }
}
