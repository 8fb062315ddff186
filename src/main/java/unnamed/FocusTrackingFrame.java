/*
 * Setting a focus listener also registers a relay for global focus changes on this frame's view
 * tree.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame whose focus listener hears every focus change of the window, with whether the focus is
 * inside the frame.
 */
public class FocusTrackingFrame extends FrameLayout {
    public FocusTrackingFrame(Context context) {
        super(context);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        super.setOnFocusChangeListener(listener);
        // The arguments come in the reverse order of FocusTrackingContainer's call, so Java's
        // overload resolution picks a different FocusChangeRelay constructor.
        getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusChangeRelay(listener, this));
    }
}
