/*
 * Holds one CameraX Camera in a final field so it can be passed around as one value.
 */
package unnamed;

import androidx.camera.core.Camera;

/** The camera a scanner session is bound to. */
public final class CameraBinding {
    public final Camera camera;

    public CameraBinding(Camera camera) {
        this.camera = camera;
    }
}
