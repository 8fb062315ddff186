// Stand-in for CameraX camera2-pipe's RequestFailure (not served): why the camera failed a capture request.
package unnamed;

public final class RequestFailure {
    private final int reason;

    public RequestFailure(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
