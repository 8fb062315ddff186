/*
 * On a session error, rebuilds the camera session config for the stored size, installs it as the
 * owner's only session config, then tells the owner it was reset.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

public final class SessionResetListener implements SessionConfig.ErrorListener {

    public final ScannerUseCase owner;

    public final Size size;

    public SessionResetListener(ScannerUseCase owner, Size size) {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        sessionConfig.getClass();
        sessionError.getClass();
        ScannerUseCase owner = this.owner;
        // The new config is installed before notifyReset, so the reset is reported with the fresh
        // config already in place.
        owner.updateSessionConfig(ListHelpers.listOf(owner.createSessionConfigBuilder(size).build()));
        owner.notifyReset();
    }
}
