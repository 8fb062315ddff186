// Stand-in for CameraX camera2's capture option unpacker (not served): the base that turns a use case config into
// capture options. The stand-in camera has no camera2 interop options, so the base adds none.
package unnamed;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.UseCaseConfig;

public class CaptureOptionsUnpacker {
    public void unpack(UseCaseConfig<?> config, CaptureConfig.Builder builder) {
    }
}
