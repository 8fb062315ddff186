// Stand-in for CameraX's SessionConfig (camera-core is not served): the surface size a use case's capture session
// is built for, and the listener told when that session fails.
package androidx.camera.core.impl;

import android.util.Size;

public final class SessionConfig {
    public final Size resolution;

    public final ErrorListener errorListener;

    SessionConfig(Size resolution, ErrorListener errorListener) {
        this.resolution = resolution;
        this.errorListener = errorListener;
    }

    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError error);
    }

    public enum SessionError {
        SESSION_ERROR_SURFACE_NEEDS_RESET,
        SESSION_ERROR_UNKNOWN
    }

    public static final class Builder {
        private final Size resolution;

        private final ErrorListener errorListener;

        public Builder(Size resolution, ErrorListener errorListener) {
            this.resolution = resolution;
            this.errorListener = errorListener;
        }

        public SessionConfig build() {
            return new SessionConfig(resolution, errorListener);
        }
    }
}
