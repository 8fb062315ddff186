// Stand-in for CameraX camera2-pipe's Request.Listener (not served): told how a capture request ended.
package unnamed;

public interface CaptureCallback {
    void onCancelled(CancelledRequest request);

    void onCompleted(RequestMetadata metadata, long frameNumber, FrameInfo frameInfo);

    void onFailed(RequestMetadata metadata, long frameNumber, RequestFailure failure);
}
