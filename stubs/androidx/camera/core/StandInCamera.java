// Stand-in for the camera device (no camera runs here): a plain bound camera with a fixed sensor rotation, the zoom
// ratio last set, and the dynamic ranges and output sizes it reports.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.CameraInfoInternal;

import java.util.List;
import java.util.Set;

public final class StandInCamera implements Camera, CameraInfoInternal, CameraControl {
    public final int sensorRotationDegrees;

    public final Set<DynamicRange> dynamicRanges;

    public final List<Size> resolutions;

    public float zoomRatio = 1f;

    public StandInCamera(int sensorRotationDegrees, Set<DynamicRange> dynamicRanges, List<Size> resolutions) {
        this.sensorRotationDegrees = sensorRotationDegrees;
        this.dynamicRanges = dynamicRanges;
        this.resolutions = resolutions;
    }

    public CameraInfo getCameraInfo() {
        return this;
    }

    public CameraControl getCameraControl() {
        return this;
    }

    public int getSensorRotationDegrees() {
        return sensorRotationDegrees;
    }

    public void setZoomRatio(float ratio) {
        zoomRatio = ratio;
    }

    public Set<DynamicRange> getSupportedDynamicRanges() {
        return dynamicRanges;
    }

    /**
     * The format is ignored here, so every format gets the same sizes, while CameraX answers per
     * format.
     */
    public List<Size> getSupportedResolutions(int format) {
        return resolutions;
    }
}
