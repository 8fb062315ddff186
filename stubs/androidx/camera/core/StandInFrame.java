// Stand-in for a camera frame (no camera runs here): a picture taken as a Bitmap, served as the camera would, as a
// YUV_420_888 image (luma from the pixels, neutral chroma) or as a Bitmap copy; it counts its closings.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class StandInFrame implements ImageProxy, ImageInfo {
    public final Bitmap picture;

    public final int rotationDegrees;

    public int closeCount;

    private Image image;

    public StandInFrame(Bitmap picture, int rotationDegrees) {
        this.picture = picture;
        this.rotationDegrees = rotationDegrees;
    }

    public synchronized Image getImage() {
        if (image == null) {
            image = new YuvImage(picture);
        }
        return image;
    }

    public ImageInfo getImageInfo() {
        return this;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Bitmap toBitmap() {
        return picture.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Only counts here, and the frame stays readable after closing; closing a CameraX frame
     * releases its image.
     */
    public synchronized void close() {
        closeCount++;
    }

    private static final class YuvImage extends Image {
        private final int width;

        private final int height;

        private final Plane[] planes;

        YuvImage(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luma = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                luma[i] = (byte) ((299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000);
            }
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[] {new YuvPlane(luma, width), new YuvPlane(chroma, (width + 1) / 2), new YuvPlane(chroma.clone(), (width + 1) / 2)};
        }

        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Always 0 here, while a camera image carries its capture time.
         */
        public long getTimestamp() {
            return 0;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * Does nothing here; closing an ImageReader image frees its buffers.
         */
        public void close() {
        }
    }

    private static final class YuvPlane extends Image.Plane {
        private final ByteBuffer buffer;

        private final int rowStride;

        YuvPlane(byte[] data, int rowStride) {
            this.buffer = ByteBuffer.wrap(data);
            this.rowStride = rowStride;
        }

        public int getRowStride() {
            return rowStride;
        }

        public int getPixelStride() {
            return 1;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
