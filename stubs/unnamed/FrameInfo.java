// Stand-in for CameraX camera2-pipe's FrameInfo (not served): the result data of one captured frame.
package unnamed;

public interface FrameInfo {
}
