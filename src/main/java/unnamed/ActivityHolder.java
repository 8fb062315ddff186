/*
 * Wraps one Activity reference, fixed at construction.
 */
package unnamed;

import android.app.Activity;

/** Holds the activity a channel handler acts on. */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
