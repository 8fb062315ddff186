/*
 * An unchecked exception that carries a channel error code and optional details alongside the
 * message.
 */
package unnamed;

/** An error the Dart side answered a pigeon call with, or could not be reached for. */
public final class FlutterError extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
