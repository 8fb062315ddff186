/*
 * Holds the scanner, its callbacks and the per-session settings that frame handlers read:
 * detection speed and timeout, bitmap scanning, image return, and the bound camera. releaseFrame
 * is the one path that frees a frame's bitmap copy and closes the frame. A per-frame
 * AtomicBoolean, shared by ScanCallback and ScanFailureListener, guards it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The barcode scanner's camera session: how often and how frames are scanned, where barcodes and errors go, and the
 * camera once it is bound.
 */
public final class ScannerSession {
    public final BarcodeScanner barcodeScanner;

    public final CameraEventListener onError;

    /** Takes the barcodes, then the JPEG bytes, width and height of the frame when an image is returned. */
    public final Function4 onCaptured;

    public final Function2 inputImageFactory = InputImageFromMediaFunction.FROM_MEDIA_IMAGE;

    public DetectionSpeed detectionSpeed = DetectionSpeed.NORMAL;

    public long detectionTimeout = 250;

    /**
     * volatile, so a write from one thread, such as SessionTask clearing it, is seen by other
     * threads.
     */
    public volatile boolean scanTimeoutActive;

    /** Scans an inverted bitmap of each frame instead of the camera image. */
    public boolean useBitmap;

    public boolean returnImage;

    public CameraBinding binding;

    public ScannerSession(BarcodeScanner barcodeScanner, CameraEventListener onError, Function4 onCaptured) {
        this.barcodeScanner = barcodeScanner;
        this.onError = onError;
        this.onCaptured = onCaptured;
    }

    /** The first call for a frame recycles its bitmap copy, if any, and closes it; later calls do nothing. */
    public static void releaseFrame(AtomicBoolean released, ValueHolder bitmapHolder, ImageProxy image) {
        // compareAndSet lets only the first caller through, so the success and failure paths can
        // both call this without closing the frame twice.
        if (!released.compareAndSet(false, true)) {
            return;
        }
        Bitmap bitmap = (Bitmap) bitmapHolder.value;
        // The holder is emptied before recycling, so nothing reading it afterwards gets a freed
        // bitmap.
        bitmapHolder.value = null;
        // The isRecycled check skips a bitmap that was already freed.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        image.close();
    }
}
