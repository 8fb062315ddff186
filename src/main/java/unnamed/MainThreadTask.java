/*
 * A Runnable posted to the main thread that takes the controller's pending analyzer result and
 * answers it: a name/data map for kind 26, or an error for any other kind.
 */
package unnamed;

import java.util.Collections;

/**
 * Answers the pending analyze call on the main thread, once: kind 26 with the barcodes found, kind 27 with an error.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;

    public final ZoomController controller;

    public final Object value;

    public MainThreadTask(int kind, ZoomController controller, Object value) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
    }

    @Override
    public void run() {
        MethodResult result = controller.analyzerResult;
        // The field is cleared before answering, so a second task for the same call finds null and
        // returns. The result is answered once.
        controller.analyzerResult = null;
        if (result == null) {
            return;
        }
        if (kind == 26) {
            // The reply is {"name": "barcode", "data": value}, in that key order.
            result.success(PairsToMap.mapOf(new KeyValuePair("name", "barcode"), new KeyValuePair("data", value)));
        } else {
            result.error(BarcodeHandler.BARCODE_ERROR, (String) value);
        }
    }
}
