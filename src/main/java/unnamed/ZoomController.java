/*
 * Builds a ScannerSession on the given BarcodeScanner, with a CameraEventListener and a callback
 * that turns each result into a map event sent to eventSink. analyzerResult starts null and is a
 * public slot that this class never fills.
 */
package unnamed;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.Map;

/**
 * The barcode scanner's channel side: its scanner session reports barcodes and errors to the event stream, and a
 * pending analyze call waits in analyzerResult for its answer.
 */
public final class ZoomController {
    public final BarcodeHandler eventSink;

    public final ScannerSession scanner;

    public MethodResult analyzerResult;

    public ZoomController(BarcodeHandler eventSink, BarcodeScanner barcodeScanner) {
        this.eventSink = eventSink;
        this.scanner = new ScannerSession(barcodeScanner, new CameraEventListener(this, 2), (barcodes, bytes, width, height) -> {
            // Each event carries the name barcode and the barcodes as data; image is added only
            // when bytes are present, with width and height stored next to the bytes.
            Map event = PairsToMap.mapOf(new KeyValuePair("name", "barcode"), new KeyValuePair("data", barcodes));
            if (bytes != null) {
                event.put("image", PairsToMap.mapOf(new KeyValuePair("bytes", bytes), new KeyValuePair("width", width),
                        new KeyValuePair("height", height)));
            }
            eventSink.send(event);
            // Returns Unit because the callback is a Kotlin function type with no result.
            return UnitValue.INSTANCE;
        });
    }
}
