// Stand-in for CameraX camera2-pipe's CameraId text (not served): how a camera id reads in logs.
package unnamed;

public final class CameraIds {
    private CameraIds() {
    }

    public static String describe(String id) {
        return "Camera " + id;
    }
}
