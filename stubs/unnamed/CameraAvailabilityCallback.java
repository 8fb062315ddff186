// Stand-in for CameraX camera2-pipe's camera availability callback (not served): registered on the CameraManager, it
// keeps a CameraUnavailable status for each camera that goes away.
package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.List;

public class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final List<CameraStatus> statuses = new ArrayList<>();

    @Override
    public void onCameraUnavailable(String cameraId) {
        statuses.add(new CameraUnavailable(cameraId));
    }
}
