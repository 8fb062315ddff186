// Stand-in for CameraX's ImageCapture (camera-core is not served): only its screen-flash listener type.
package androidx.camera.core;

public final class ImageCapture {
    private ImageCapture() {
    }

    /** Told when the screen flash is done, so that the capture goes on. */
    public interface ScreenFlashListener {
        void onCompleted();
    }
}
