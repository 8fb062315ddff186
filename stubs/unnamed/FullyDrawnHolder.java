// Stand-in for the Flutter embedding's activity delegate state that its UI-display listener updates.
package unnamed;

import android.app.Activity;

public class FullyDrawnHolder {
    public final Activity activity;
    public boolean pending, reported;

    public FullyDrawnHolder(Activity activity) {
        this.activity = activity;
    }
}
