/*
 * Runs once per frame's scan result. It turns each barcode into a map of rawValue, displayValue,
 * format and type, then passes the list on. The frame is freed once through
 * ScannerSession.releaseFrame and the released flag, which ScanFailureListener shares. When
 * barcodes were found and the session returns images, the frame, holder and flag go to a
 * JpegConversionJob on the IO dispatcher, and this method returns at once.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The scanner's answer for one frame. Found barcodes go to the session's onCaptured, with the frame as JPEG when the
 * session returns images (converted off the main thread, which then releases the frame); otherwise the frame is
 * released here. A frame without barcodes sends nothing.
 */
public final class ScanCallback {
    public final ScannerSession session;

    public final ImageProxy image;

    public final InputImage inputImage;

    public final AtomicBoolean released;

    public final ValueHolder bitmapHolder;

    public ScanCallback(ScannerSession session, ImageProxy image, InputImage inputImage, AtomicBoolean released, ValueHolder bitmapHolder) {
        this.session = session;
        this.image = image;
        this.inputImage = inputImage;
        this.released = released;
        this.bitmapHolder = bitmapHolder;
    }

    public Object invoke(Object value) {
        ArrayList results = new ArrayList();
        for (Object item : (List) value) {
            Barcode barcode = (Barcode) item;
            // mapOf keeps insertion order, so every map lists rawValue, displayValue, format,
            // type.
            results.add(PairsToMap.mapOf(new KeyValuePair("rawValue", barcode.getRawValue()),
                    new KeyValuePair("displayValue", barcode.getDisplayValue()),
                    new KeyValuePair("format", barcode.getFormat()), new KeyValuePair("type", barcode.getValueType())));
        }
        if (!results.isEmpty() && session.returnImage) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new JpegConversionJob(bitmapHolder, image, session, results, released, null));
            // Returning here skips the releaseFrame below, because the JPEG job still needs the
            // frame and was handed image, bitmapHolder and released.
            return UnitValue.INSTANCE;
        }
        if (!results.isEmpty()) {
            // No image is returned on this path, so the bytes argument is null and the size comes
            // from the input image.
            session.onCaptured.invoke(results, null, inputImage.getWidth(), inputImage.getHeight());
        }
        // Reached both after sending barcodes and when none were found, so every frame not handed
        // to the job is released.
        ScannerSession.releaseFrame(released, bitmapHolder, image);
        return UnitValue.INSTANCE;
    }
}
