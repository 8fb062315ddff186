// Stand-in for CameraX's ZoomState (camera-core is not served): a zoom ratio and the range it may take.
package androidx.camera.core;

/**
 * A class with fields here; in CameraX, ZoomState is an interface.
 */
public final class ZoomState {
    public final float zoomRatio;

    public final float minZoomRatio;

    public final float maxZoomRatio;

    public ZoomState(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }
}
