/*
 * Drives PluginCallbackAdapter.analyze with QR frames drawn by ZXing and checks what arrives in
 * the events list through the Dart message handler. Robolectric runs with native graphics so the
 * bitmaps hold real pixels. Each test gets a fresh session wired to that handler, and the main
 * looper must be idled before deliveries show up. Every test also checks that each frame is closed
 * exactly once, whether it was scanned, skipped or failed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.camera.core.StandInCamera;
import androidx.camera.core.StandInFrame;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import mlkit.StandInBarcodeScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** C1: the scanner's frame analysis (PluginCallbackAdapter.analyze) on camera frames, as CameraX hands them in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeScanTest {
    /**
     * Copy-on-write, so the polling loop in the bitmap test can read the list while results are
     * still being added to it.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    private final StandInBarcodeScanner barcodeScanner = new StandInBarcodeScanner();

    /**
     * Field initializers run top to bottom, so events and barcodeScanner already exist when this
     * line builds the session; only the ZoomController's scanner field is kept.
     */
    private final ScannerSession session = scannerSendingTo(events, barcodeScanner).scanner;

    /**
     * The same adapter class is built around other kinds of objects in CaptureEdgesTest; here it
     * wraps the session, and its analyze is the entry point every test calls.
     */
    private final PluginCallbackAdapter analyzer = new PluginCallbackAdapter(0, session);

    /**
     * Registers a handler for BarcodeHandler.EVENTS that records success envelopes as their
     * decoded value and error envelopes as code + "/" + message, which is the exact string form
     * the error test compares against.
     */
    private static ZoomController scannerSendingTo(List<Object> events, StandInBarcodeScanner barcodeScanner) {
        DartExecutor dart = new DartExecutor();
        dart.setDartHandler(BarcodeHandler.EVENTS, (message, reply) -> {
            try {
                events.add(BinaryMethodCodec.INSTANCE.decodeEnvelope(message));
            } catch (EnvelopeException e) {
                events.add(e.code + "/" + e.getMessage());
            }
        });
        return new ZoomController(new BarcodeHandler(dart), barcodeScanner);
    }

    /** ML Kit starts with the app, as its provider declared in the manifest does. */
    @Before
    public void startMlKit() {
        // Runs before each test; initializeIfNeeded makes a repeat call harmless.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
    }

    /**
     * Renders text as a width×height QR bitmap. ZXing marks dark modules as true, and comparing
     * with inverted flips which pixels become black, so inverted=true gives light modules on a
     * dark background.
     */
    static Bitmap qr(String text, boolean inverted, int width, int height) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major: index i maps to column i % width and row i / width, so with
            // width 200, i = 401 is column 1, row 2.
            pixels[i] = matrix.get(i % width, i / width) != inverted ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static void idle() {
        // Runs everything queued on the main looper so posted deliveries reach the events list
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object value(Object event) {
        return field(event, "rawValue");
    }

    private static Object field(Object event, String key) {
        // Reads a key from the first barcode in the event's "data" list; the casts are unchecked,
        // so an event of another shape fails with a ClassCastException or NullPointerException
        // instead of a clean assertion.
        return ((Map) ((List) ((Map) event).get("data")).get(0)).get(key);
    }

    @Test
    public void scansAFrameAndSkipsFramesUntilTheDetectionTimeoutEnds() throws Exception {
        // Two identical frames back to back. The second arrives while the detection timeout
        // started by the first is still running, so it is closed without producing an event.
        StandInFrame first = new StandInFrame(qr("hola", false, 200, 200), 90);
        StandInFrame skipped = new StandInFrame(qr("hola", false, 200, 200), 90);
        analyzer.analyze(first);
        analyzer.analyze(skipped);
        idle();
        assertEquals(1, events.size());
        assertEquals("hola", value(events.get(0)));
        // Plain text decodes as TYPE_TEXT, while the link in the second frame decodes as TYPE_URL.
        assertEquals(Barcode.TYPE_TEXT, field(events.get(0), "type"));
        assertEquals(1, first.closeCount);
        assertEquals(1, skipped.closeCount);

        // Advancing the looper clock by detectionTimeout ends the wait, so the next frame is
        // scanned again. Rotation 0 here and 90 above show that both orientations decode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(session.detectionTimeout));
        StandInFrame next = new StandInFrame(qr("https://norvatec.example/pago/4711", false, 200, 200), 0);
        analyzer.analyze(next);
        idle();
        assertEquals("https://norvatec.example/pago/4711", value(events.get(1)));
        assertEquals(Barcode.TYPE_URL, field(events.get(1), "type"));
        assertEquals(1, next.closeCount);
    }

    @Test
    public void readsInvertedCodesFromTheBitmapAndReturnsTheFrameAsRotatedJpeg() throws Exception {
        // With useBitmap the code is read from the frame's bitmap, which the asserts show also
        // finds an inverted code. returnImage adds the "image" map to the event.
        session.useBitmap = true;
        session.returnImage = true;
        // The bound camera reports rotation 90, which is why the 300×200 frame comes back as an
        // image 200 wide and 300 high.
        session.binding = new CameraBinding(new StandInCamera(90, Set.of(), List.of()));
        StandInFrame frame = new StandInFrame(qr("claro", true, 300, 200), 0);
        analyzer.analyze(frame);
        // The result arrives asynchronously here. The loop polls up to 500 × 10 ms, about 5 s,
        // idling the looper each round, and stops as soon as an event appears.
        for (int i = 0; events.isEmpty() && i < 500; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("claro", value(events.get(0)));
        Map image = (Map) ((Map) events.get(0)).get("image");
        assertEquals(200, image.get("width"));
        assertEquals(300, image.get("height"));
        assertTrue(((byte[]) image.get("bytes")).length > 0);
        assertEquals(1, frame.closeCount);
    }

    @Test
    public void reportsFrameAndScannerErrorsAndClosesTheFrameOnce() throws Exception {
        // UNRESTRICTED speed, so the second frame is not dropped by a detection timeout and its
        // own error gets reported.
        session.detectionSpeed = DetectionSpeed.UNRESTRICTED;
        // Rotation 45 is not a multiple of 90, and this frame ends in an error event whose message
        // text isn't fixed, hence the startsWith check.
        StandInFrame badRotation = new StandInFrame(qr("x", false, 100, 100), 45);
        analyzer.analyze(badRotation);
        // Closes the shared barcodeScanner through a separate adapter, so the next analyze hits a
        // closed detector and reports that error.
        new PluginCallbackAdapter(0, barcodeScanner).onComplete(null);
        StandInFrame afterClose = new StandInFrame(qr("x", false, 100, 100), 0);
        analyzer.analyze(afterClose);
        idle();
        assertEquals(2, events.size());
        assertTrue(events.get(0).toString().startsWith("MOBILE_SCANNER_BARCODE_ERROR/"));
        assertEquals("MOBILE_SCANNER_BARCODE_ERROR/This detector is already closed!", events.get(1));
        assertEquals(1, badRotation.closeCount);
        assertEquals(1, afterClose.closeCount);
    }
}
