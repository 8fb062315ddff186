/*
 * Shows or hides the soft keyboard for a View held in settings. showIme moves focus to the right
 * view before asking InputMethodManager.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Holds one value for its kind: the view whose soft keyboard it shows and hides, or the settings
 * of a data encoder.
 */
public class ImeControllerBase {
    public final int kind;
    public final Object settings;

    public ImeControllerBase(int kind, Object settings) {
        this.kind = kind;
        this.settings = settings;
    }

    /**
     * Focuses the view, or else the focused view of its window, and shows the keyboard for it once
     * the window has focus.
     */
    public void showIme() {
        // Both methods cast settings to View, so they work only for a kind whose settings is a
        // View; anything else throws ClassCastException.
        View view = (View) settings;
        if (view.onCheckIsTextEditor()) {
            view.requestFocus();
        } else {
            // A view that is not a text editor hands off to whichever view holds focus in its
            // window, and that can be null.
            view = view.getRootView().findFocus();
        }
        // Without window focus nothing is shown at all.
        if (view != null && view.hasWindowFocus()) {
            View target = view;
            // Posted to the view's queue, so showSoftInput runs on a later pass, after the focus
            // request above.
            target.post(() -> ((InputMethodManager) target.getContext().getSystemService("input_method")).showSoftInput(target, 0));
        }
    }

    public void hideIme() {
        // Hides the keyboard through the view's window token, so any view in that window works.
        View view = (View) settings;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
