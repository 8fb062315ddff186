// Stand-in for CameraX camera2-pipe's RequestMetadata (not served): the settings a request was captured with.
package unnamed;

public interface RequestMetadata {
}
