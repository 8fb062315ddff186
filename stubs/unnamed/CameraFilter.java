// Stand-in for CameraX camera-video's per-camera input (not served): a camera id and what the camera reports.
package unnamed;

import androidx.camera.core.impl.CameraInfoInternal;

public final class CameraFilter {
    public final String cameraId;

    public final CameraInfoInternal cameraInfo;

    public CameraFilter(String cameraId, CameraInfoInternal cameraInfo) {
        this.cameraId = cameraId;
        this.cameraInfo = cameraInfo;
    }
}
