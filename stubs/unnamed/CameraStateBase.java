// Stand-in for CameraX camera2-pipe's CameraState (not served): the state a camera is in.
package unnamed;

public abstract class CameraStateBase {
}
