/*
 * A callback contract by which a handler answers one call with a value, an error, or not
 * implemented.
 */
package unnamed;

/** The answer to one method call on a channel: exactly one of these, once. */
public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage);

    void notImplemented();
}
