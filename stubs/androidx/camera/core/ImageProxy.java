// Stand-in for CameraX's ImageProxy (camera-core is not served): one camera frame, closed once its user is done.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    Bitmap toBitmap();

    @Override
    void close();
}
