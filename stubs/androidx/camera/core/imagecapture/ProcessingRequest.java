// Stand-in for CameraX's ProcessingRequest (camera-core is not served): one picture being taken, with the error it
// failed with, if any.
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;

public final class ProcessingRequest {
    public final int requestId;

    public boolean aborted;

    public ImageCaptureException failure;

    public ProcessingRequest(int requestId) {
        this.requestId = requestId;
    }
}
