// Stand-in for CameraX camera2-pipe's repeating metering use case (not served): it builds its session config for one
// size, with a SessionResetListener that rebuilds it when the session fails, and counts its resets.
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

import java.util.List;

public final class ScannerUseCase {
    public SessionConfig sessionConfig;

    public int resets;

    public SessionConfig.Builder createSessionConfigBuilder(Size size) {
        return new SessionConfig.Builder(size, new SessionResetListener(this, size));
    }

    public void updateSessionConfig(List<SessionConfig> configs) {
        sessionConfig = configs.get(0);
    }

    public void notifyReset() {
        resets++;
    }
}
