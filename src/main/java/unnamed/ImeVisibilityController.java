/*
 * Shows and hides the soft keyboard for one View through its WindowInsetsController, falling back
 * to the base class when no controller exists. Hiding first checks a flag shared with a
 * controllable-insets listener and, if it is unset, hides the input through InputMethodManager
 * before asking the controller.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends ImeControllerBase {
    public View view;

    @Override
    public final void showIme() {
        WindowInsetsController controller;
        View view = this.view;
        // Below API 33 the manager's isActive is queried for the view; its result is not used.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }

        if (view != null) {
            controller = view.getWindowInsetsController();
        } else {
            controller = null;
        }

        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }

        // The base implementation runs after the controller call in every case, including when the
        // view or the controller is null.
        super.showIme();
    }

    @Override
    public final void hideIme() {
        WindowInsetsController controller;
        View view = this.view;
        if (view != null) {
            controller = view.getWindowInsetsController();
        } else {
            controller = null;
        }

        if (controller != null) {
            // The flag starts false and is shared with the listener; it is read right after the
            // listener is registered.
            AtomicBoolean imeControllable = new AtomicBoolean(false);
            ControllableInsetsListener listener = new ControllableInsetsListener(imeControllable);
            controller.addOnControllableInsetsChangedListener(listener);
            // While the flag is still false, the soft input is hidden directly using the view's
            // window token, and the controller is then asked as well.
            if (!imeControllable.get() && view != null) {
                Object obj = view.getContext().getSystemService("input_method");
                InputMethodManager manager = (InputMethodManager)obj;
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
        } else {
            // Without a controller, hiding is left to the base class.
            super.hideIme();
        }

    }

    public ImeVisibilityController(int idx, Object value) {
        super(idx, value);
        // The value must be a View, or construction fails with ClassCastException.
        this.view = (View) value;
    }
}
