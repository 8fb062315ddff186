// Stand-in for CameraX camera2-pipe's camera status monitor (not served): it watches one CameraManager.
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityMonitor {
    public final CameraManager cameraManager;

    public CameraAvailabilityMonitor(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
