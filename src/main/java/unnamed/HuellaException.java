/*
 * A checked exception whose code travels with the message, so both can be answered to Dart.
 */
package unnamed;

/** A huella failure answered to Dart with its own channel code and message. */
public final class HuellaException extends Exception {
    public final String code;

    public HuellaException(String code, String message) {
        super(message);
        this.code = code;
    }
}
