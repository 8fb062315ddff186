// Stand-in for the Flutter embedding's view state that its UI-display listener updates: the
// displayed flag and the view's own listeners.
package unnamed;

import java.util.HashSet;

public class CallbackGroup {
    public boolean enabled;
    public final HashSet<UiDisplayListener> callbacks = new HashSet<>();
}
