/*
 * Implements the SurfaceProducer callback interface and keeps the SurfaceRequest it was built with
 * in a public final field that other code can read.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

import io.flutter.view.TextureRegistry;

/** The texture callback of the camera preview, tied to the camera's surface request. */
public final class SurfaceRequestHolder implements TextureRegistry.SurfaceProducer.Callback {
    public final SurfaceRequest request;

    public SurfaceRequestHolder(SurfaceRequest request) {
        this.request = request;
    }
}
