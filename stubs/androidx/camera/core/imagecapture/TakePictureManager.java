// Stand-in for CameraX's TakePictureManager (camera-core is not served): only its capture error type.
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;

public final class TakePictureManager {
    private TakePictureManager() {
    }

    /** The capture of one request failed. */
    public static final class CaptureError {
        public final int requestId;

        public final ImageCaptureException exception;

        public CaptureError(int requestId, ImageCaptureException exception) {
            this.requestId = requestId;
            this.exception = exception;
        }
    }
}
