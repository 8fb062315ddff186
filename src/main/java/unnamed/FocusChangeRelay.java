/*
 * Relays global focus changes in a view tree to one OnFocusChangeListener. It always reports the
 * target frame as the view. The focus flag it passes is whether ViewHierarchy.anyMatch finds a
 * match for IndexedFunction(16) in the target's hierarchy. The constructor that ran sets kind, and
 * kind picks the cast of target back to its concrete type.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class FocusChangeRelay implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final View.OnFocusChangeListener listener;

    public final FrameLayout target;

    // 0 when the target is a FocusTrackingFrame, 1 when it is a FocusTrackingContainer.
    public final int kind;

    public FocusChangeRelay(FocusTrackingContainer container, View.OnFocusChangeListener onFocusChangeListener) {
        kind = 1;
        this.target = container;
        this.listener = onFocusChangeListener;
    }

    public FocusChangeRelay(View.OnFocusChangeListener onFocusChangeListener, FocusTrackingFrame frame) {
        kind = 0;
        this.listener = onFocusChangeListener;
        this.target = frame;
    }

    @Override 
    public final void onGlobalFocusChanged(View view, View view2) {
        int i = this.kind;
        FrameLayout frameLayout = this.target;
        View.OnFocusChangeListener onFocusChangeListener = this.listener;
        // The old and new focus views passed in are ignored, and the flag is recomputed from the
        // target on every change. kind 0 takes the frame branch, and any other value takes the
        // container branch.
        switch (i) {
            case 0:
                FocusTrackingFrame frame = (FocusTrackingFrame) frameLayout;
                onFocusChangeListener.onFocusChange(frame, ViewHierarchy.anyMatch(frame, new IndexedFunction(16)));
                break;
            default:
                FocusTrackingContainer container = (FocusTrackingContainer) frameLayout;
                onFocusChangeListener.onFocusChange(container, ViewHierarchy.anyMatch(container, new IndexedFunction(16)));
                break;
        }
    }
}
