// Stand-in for CameraX's CaptureNode (camera-core is not served): it keeps the request being captured, hands it on
// to the secondary reader when asked (b), and fails that request on its capture error.
package androidx.camera.core.imagecapture;

import java.util.ArrayList;
import java.util.List;

public final class CaptureNode {
    public ProcessingRequest currentRequest;

    public final List<ProcessingRequest> secondaryRequests = new ArrayList<>();

    public void onRequestAvailable(ProcessingRequest request) {
        currentRequest = request;
    }

    public static void b(CaptureNode node, ProcessingRequest request) {
        node.onRequestAvailable(request);
        node.secondaryRequests.add(request);
    }

    public void sendCaptureError(TakePictureManager.CaptureError error) {
        if (currentRequest != null && currentRequest.requestId == error.requestId) {
            currentRequest.failure = error.exception;
        }
    }
}
