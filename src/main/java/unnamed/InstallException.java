/*
 * A checked exception whose code travels with the message, so both can be answered on the channel.
 */
package unnamed;

/** An install or update failure that carries the channel error code to answer with. */
public final class InstallException extends Exception {
    public final String code;

    public InstallException(String code, String message) {
        super(message);
        this.code = code;
    }
}
