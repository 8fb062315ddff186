// Stand-in for CameraX's Preview (camera-core is not served): only its surface provider type.
package androidx.camera.core;

public final class Preview {
    private Preview() {
    }

    /** Asked for a surface that the camera draws the preview into. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
