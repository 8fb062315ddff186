/*
 * An immutable record of a session id, the Intent for its confirmation screen and an int tag, kept
 * until the screen can be shown.
 */
package unnamed;

import android.content.Intent;

/** A confirmation screen held back until the app can show it. */
public final class SavedConfirmation {
    public final int sessionId;
    public final Intent intent;
    public final int tag;

    public SavedConfirmation(int sessionId, Intent intent, int tag) {
        this.sessionId = sessionId;
        this.intent = intent;
        this.tag = tag;
    }
}
