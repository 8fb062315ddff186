// Stand-in for CameraX's ImageInfo (camera-core is not served): a frame's metadata.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
