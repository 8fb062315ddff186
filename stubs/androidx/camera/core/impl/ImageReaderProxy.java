// Stand-in for CameraX's ImageReaderProxy (camera-core is not served): a reader whose frames wait in order until
// they are taken.
package androidx.camera.core.impl;

import androidx.camera.core.ImageProxy;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A class with a frame queue here; in CameraX, an interface.
 */
public class ImageReaderProxy {
    public final Deque<ImageProxy> images = new ArrayDeque<>();

    public ImageProxy acquireNextImage() {
        return images.poll();
    }

    public interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
