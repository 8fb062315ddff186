// Stand-in for CameraX camera2-pipe's CancelledRequest (not served): a request that was dropped before it reached the camera.
package unnamed;

public interface CancelledRequest {
}
