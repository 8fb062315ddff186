/*
 * Setting a focus listener also registers a relay for global focus changes on this container's
 * view tree.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Container whose focus listener hears every focus change of the window, with whether the focus
 * is inside the container.
 */
public class FocusTrackingContainer extends FrameLayout {
    public FocusTrackingContainer(Context context) {
        super(context);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        super.setOnFocusChangeListener(listener);
        // Each call adds another relay, and none is removed here, so setting a listener twice
        // leaves two relays registered.
        getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusChangeRelay(this, listener));
    }
}
