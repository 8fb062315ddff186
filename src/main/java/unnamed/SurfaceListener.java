/*
 * A Consumer that holds a kind code and a Surface; accept ignores the result it is given, so a
 * callback changes no state here.
 */
package unnamed;

import android.view.Surface;

import androidx.core.util.Consumer;

/** Told when the camera no longer draws into the preview surface (kind 1); the texture keeps owning its surface. */
public final class SurfaceListener implements Consumer<Object> {
    public final int kind;

    public final Surface surface;

    public SurfaceListener(int kind, Surface surface) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
    }
}
