/*
 * An immutable record pairing an installer session's once-only MainThreadResult with the
 * generation and request code in force when the call was made.
 */
package unnamed;

/** The result still owed for one installer session, with the generation and request code it was made under. */
public final class PendingInstall {
    public final MainThreadResult result;
    public final int generation;
    public final int requestCode;

    public PendingInstall(MainThreadResult result, int generation, int requestCode) {
        this.result = result;
        this.generation = generation;
        this.requestCode = requestCode;
    }
}
