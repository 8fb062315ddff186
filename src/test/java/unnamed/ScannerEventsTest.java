/*
 * Drives the scanner's callbacks to Dart under Robolectric. A DartExecutor handler captures
 * everything sent on BarcodeHandler.EVENTS, and a MethodResult records the answers to the pending
 * analyze call. CameraEventListener kinds 0 to 4 are invoked against one ZoomController, and
 * nothing is delivered until the main looper is idled. Zoom is tried with and without a
 * CameraBinding, and a SurfaceRequest's size is checked against the SurfaceProducer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Size;

import androidx.camera.core.StandInCamera;
import androidx.camera.core.SurfaceRequest;

import io.flutter.view.TextureRegistry;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import mlkit.StandInBarcodeScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C2: the scanner's callbacks to Dart, its zoom and its preview surface. */
@RunWith(RobolectricTestRunner.class)
public class ScannerEventsTest {
    private final List<Object> events = new CopyOnWriteArrayList<>();

    private final List<Object> answers = new CopyOnWriteArrayList<>();

    private final ZoomController controller;

    public ScannerEventsTest() {
        DartExecutor dart = new DartExecutor();
        // Each message on the events channel is decoded here. An error envelope surfaces as
        // EnvelopeException and is stored as code/message, so error events and success events can
        // be compared in one list.
        dart.setDartHandler(BarcodeHandler.EVENTS, (message, reply) -> {
            try {
                events.add(BinaryMethodCodec.INSTANCE.decodeEnvelope(message));
            } catch (EnvelopeException e) {
                events.add(e.code + "/" + e.getMessage());
            }
        });
        // JUnit builds a new instance for each test, so events, answers and the controller start
        // fresh every time.
        controller = new ZoomController(new BarcodeHandler(dart), new StandInBarcodeScanner());
    }

    /** The pending analyze call's answer, as its channel would take it. */
    private MethodResult analyzeCall() {
        return new MethodResult() {
            public void success(Object result) {
                answers.add(result);
            }

            public void error(String errorCode, String errorMessage) {
                answers.add(errorCode + "/" + errorMessage);
            }

            public void notImplemented() {
                answers.add("notImplemented");
            }
        };
    }

    @Test
    public void callbacksAnswerTheAnalyzeCallOnceAndFeedTheEventStreamOnTheMainThread() {
        // Kind 1 answers this pending call with a barcode map.
        controller.analyzerResult = analyzeCall();
        new CameraEventListener(controller, 1).invoke(List.of("a"));
        // Kind 1 has already answered the call, so this kind 0 error reaches neither the answers
        // nor the events.
        new CameraEventListener(controller, 0).invoke("too late");
        // Kind 2 becomes an error envelope with code MOBILE_SCANNER_BARCODE_ERROR on the event
        // stream. Kinds 3 and 4 become torchState and zoomScaleState events carrying their
        // argument.
        new CameraEventListener(controller, 2).invoke("fallo");
        new CameraEventListener(controller, 3).invoke(1);
        new CameraEventListener(controller, 4).invoke(2.5);
        // Nothing has been delivered yet, because delivery waits for the main looper.
        assertTrue(answers.isEmpty() && events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Map.of("name", "barcode", "data", List.of("a"))), answers);
        assertEquals(List.of("MOBILE_SCANNER_BARCODE_ERROR/fallo", Map.of("name", "torchState", "data", 1),
                Map.of("name", "zoomScaleState", "data", 2.5)), events);

        // With a new pending call, kind 0 answers the analyze call itself as an error instead of
        // being dropped.
        controller.analyzerResult = analyzeCall();
        new CameraEventListener(controller, 0).invoke("ilegible");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MOBILE_SCANNER_BARCODE_ERROR/ilegible", answers.get(1));
    }

    @Test
    public void zoomNeedsABoundCamera() {
        // With no binding on the scanner, setZoom returns false.
        PluginCallbackAdapter zoom = new PluginCallbackAdapter(0, controller);
        assertFalse(zoom.setZoom(2f));
        StandInCamera camera = new StandInCamera(0, Set.of(), List.of());
        controller.scanner.binding = new CameraBinding(camera);
        assertTrue(zoom.setZoom(2f));
        // The requested ratio reaches the camera unchanged.
        assertEquals(2f, camera.zoomRatio, 0f);
    }

    @Test
    public void previewSurfaceIsSizedAndProvided() {
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        // The request's resolution sizes the producer, the producer's surface is given to the
        // request, and a SurfaceRequestHolder wrapping the request becomes the producer's
        // callback.
        new PluginCallbackAdapter(controller.scanner, producer).onSurfaceRequested(request);
        assertEquals(640, producer.width);
        assertEquals(480, producer.height);
        assertSame(producer.getSurface(), request.surface);
        assertSame(request, ((SurfaceRequestHolder) producer.callback).request);
    }
}
