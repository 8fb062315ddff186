// Stand-in for CameraX camera2's implementation options (not served): capture request options held in a config.
package unnamed;

import androidx.camera.core.impl.Config;

public final class ImplementationOptions extends ConfigWrapper {
    public ImplementationOptions(Config config) {
        super(config);
    }
}
