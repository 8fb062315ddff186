/*
 * Wraps a Throwable so a failure can be stored and passed around as an ordinary value.
 */
package unnamed;

/** A failed Result's cause. */
public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
