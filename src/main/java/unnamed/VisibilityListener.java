/*
 * Routes the two UI display callbacks to one of four behaviours chosen by kind: kind 0 updates a
 * FullyDrawnHolder, kind 1 sets a FlutterRenderer's display flag, and kind 2 toggles a
 * CallbackGroup and forwards the event to its listeners. Any other kind only reacts to the
 * displayed event, by revealing a RendererHolder's view. The target is cast according to kind, so
 * a mismatched pair throws ClassCastException when a callback arrives.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import io.flutter.embedding.engine.renderer.FlutterRenderer;


// Dispatches UI display events to the target selected by kind.
public final class VisibilityListener implements UiDisplayListener {
  
  /**
   * Fixed at construction; it selects both the target's expected type and the behaviour.
   */
  public final int kind;
  public final Object target;
  
  public VisibilityListener(int idx, Object value) {
    super();
    this.kind = idx;
    this.target = value;
  }

  private final void noOp() {}
  
  @Override
  public final void onUiNoLongerDisplayed() {
    int state = this.kind;
    Object t = this.target;
    switch (state) {
      case 0:
        FullyDrawnHolder fdr = (FullyDrawnHolder)t;
        Activity activity = fdr.activity;
        // Only reads the activity's class, which throws NullPointerException if the holder has no
        // activity.
        activity.getClass();
        fdr.pending = false;
        return;
      case 1:
        FlutterRenderer renderer = (FlutterRenderer)t;
        renderer.isDisplayingFlutterUi = false;
        return;
      case 2:
        CallbackGroup group = (CallbackGroup)t;
        group.enabled = false;
        // The group is marked disabled before forwarding, and each listener in the group receives
        // the event in iteration order.
        for (UiDisplayListener callback : group.callbacks) {
          callback.onUiNoLongerDisplayed();
        }
        return;
      // Other kinds ignore this event.
      default:
        return;
    }
  }
  
  @Override
  public final void onUiDisplayed() {
    final int kind = this.kind;
    Object t = this.target;
    switch (kind) {
      case 0:
        FullyDrawnHolder fsReporter = (FullyDrawnHolder)t;
        Activity activity = fsReporter.activity;
        // reportFullyDrawn is called only on API 29 and later; older versions skip it but still
        // set both flags below.
        if(Build.VERSION.SDK_INT >= 29) {
          activity.reportFullyDrawn();
        } else {
          activity.getClass();
        }
        fsReporter.pending = true;
        fsReporter.reported = true;
        return;
      case 1:
        FlutterRenderer flutterRenderer = (FlutterRenderer)t;
        flutterRenderer.isDisplayingFlutterUi = true;
        return;
      case 2:
        CallbackGroup group = (CallbackGroup)t;
        group.enabled = true;
        for (UiDisplayListener callback : group.callbacks) {
          callback.onUiDisplayed();
        }
        return;
      default:
        // Reached for any kind outside 0 to 2; after making the view fully opaque, the listener
        // unregisters itself from the renderer, so it handles only the first displayed event.
        RendererHolder holder = (RendererHolder)t;
        holder.view.setAlpha(1.0F);
        FlutterRenderer holderRenderer = holder.renderer;
        if(holderRenderer != null) {
          holderRenderer.flutterJNI.removeIsDisplayingFlutterUiListener(this);
        }
        return;
    }
  }
}
