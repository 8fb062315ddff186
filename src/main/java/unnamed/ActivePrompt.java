/*
 * Pairs a request's CancellationSignal with the MainThreadResult that answers it, so both travel
 * as one value.
 */
package unnamed;

import android.os.CancellationSignal;

/** The signing request in progress: its cancellation signal and its pending result. */
public final class ActivePrompt {
    public final CancellationSignal first;
    public final MainThreadResult second;

    public ActivePrompt(CancellationSignal first, MainThreadResult second) {
        this.first = first;
        this.second = second;
    }
}
