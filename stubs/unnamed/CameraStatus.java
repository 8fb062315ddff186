// Stand-in for CameraX camera2-pipe's CameraStatus (not served): a change in a camera's availability.
package unnamed;

public abstract class CameraStatus {
}
