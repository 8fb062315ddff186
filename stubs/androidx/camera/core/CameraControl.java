// Stand-in for CameraX's CameraControl (camera-core is not served).
package androidx.camera.core;

public interface CameraControl {
    /**
     * Returns void here; CameraX returns a ListenableFuture.
     */
    void setZoomRatio(float ratio);
}
