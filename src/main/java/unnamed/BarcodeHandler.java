/*
 * Sends scanner events to the Dart side as binary method-codec envelopes on one event channel.
 * Maps go out as success envelopes and errors as error envelopes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** The barcode scanner's event stream to the Dart side; events and errors leave on the main thread. */
public final class BarcodeHandler {
    static final String EVENTS = "dev.steenbakker.mobile_scanner/scanner/event";

    static final String BARCODE_ERROR = "MOBILE_SCANNER_BARCODE_ERROR";

    public final Messenger messenger;

    public BarcodeHandler(Messenger messenger) {
        this.messenger = messenger;
    }

    public void send(Map event) {
        // send may be called from any thread because the post moves the messenger call onto the
        // main looper. The null callback means no reply is expected.
        new Handler(Looper.getMainLooper()).post(
                () -> messenger.send(EVENTS, BinaryMethodCodec.INSTANCE.encodeSuccessEnvelope(event), null));
    }

    /** Called on the main thread. */
    void error(String code, String message) {
        // Unlike send, this does not post, so it runs on whatever thread calls it.
        messenger.send(EVENTS, BinaryMethodCodec.INSTANCE.encodeErrorEnvelopeWithDetails(code, message, null), null);
    }
}
