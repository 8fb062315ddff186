// Stand-in for CameraX camera2's capture request options (not served): the config option for a CaptureRequest key.
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;

public final class OptionKeys {
    private OptionKeys() {
    }

    public static Config.Option of(CaptureRequest.Key<?> key) {
        return new Config.Option("camera2.captureRequest.option." + key.getName());
    }
}
