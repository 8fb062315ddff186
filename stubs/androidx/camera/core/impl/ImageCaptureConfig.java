// Stand-in for CameraX's ImageCaptureConfig (camera-core is not served): an image capture use case's config, whose
// capture mode (0 minimize latency, 1 maximize quality) may be left unset.
package androidx.camera.core.impl;

public final class ImageCaptureConfig implements UseCaseConfig<Object> {
    private final Integer captureMode;

    public ImageCaptureConfig(Integer captureMode) {
        this.captureMode = captureMode;
    }

    public boolean hasCaptureMode() {
        return captureMode != null;
    }

    /**
     * Unset mode: NullPointerException here, IllegalArgumentException in CameraX.
     */
    public int getCaptureMode() {
        return captureMode;
    }
}
