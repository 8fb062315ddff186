// Stand-in for CameraX's MetadataImageReader (camera-core is not served): a reader fed by another reader; b is the
// lambda body of its image-available listener, which takes the next frame of that reader.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class MetadataImageReader extends ImageReaderProxy {
    public static void b(MetadataImageReader reader, ImageReaderProxy source) {
        ImageProxy image = source.acquireNextImage();
        if (image != null) {
            reader.images.add(image);
        }
    }
}
