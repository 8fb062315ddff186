/*
 * Single-method callback that receives the Throwable behind a cancellation.
 */
package unnamed;

/** What a cancellable continuation runs when it is cancelled. */
public interface CancelHandler {
    void invoke2(Throwable cause);
}
