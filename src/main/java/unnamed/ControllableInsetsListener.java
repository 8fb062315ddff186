/*
 * Keeps a shared AtomicBoolean in step with the window's controllable inset types, so other code
 * can check at any time whether the keyboard is among them.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether the keyboard is among the insets the window lets the app control.
 */
public final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeControllable;

    public ControllableInsetsListener(AtomicBoolean imeControllable) {
        this.imeControllable = imeControllable;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // The mask is a set of type bits; only the ime bit is tested and the others are ignored.
        imeControllable.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
