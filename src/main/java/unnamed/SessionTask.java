/*
 * A Runnable that clears the session's scanTimeoutActive flag when run.
 */
package unnamed;

/** Posted work on a scanner session; kind 2 ends the detection timeout, so the next frame is scanned. */
public final class SessionTask implements Runnable {
    public final int kind;

    public final ScannerSession session;

    public SessionTask(int kind, ScannerSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void run() {
        // The flag is volatile, so other threads see the cleared value.
        session.scanTimeoutActive = false;
    }
}
