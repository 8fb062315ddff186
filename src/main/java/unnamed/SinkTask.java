/*
 * A Runnable that sends its value, cast to String, as an error with the BARCODE_ERROR code to the
 * BarcodeHandler.
 */
package unnamed;

/** Work posted to the main thread for the event stream; kind 6 sends a scan error. */
public final class SinkTask implements Runnable {
    public final int kind;

    public final BarcodeHandler sink;

    public final Object value;

    public SinkTask(int kind, BarcodeHandler sink, Object value) {
        this.kind = kind;
        this.sink = sink;
        this.value = value;
    }

    @Override
    public void run() {
        // A value that is not a String throws ClassCastException here.
        sink.error(BarcodeHandler.BARCODE_ERROR, (String) value);
    }
}
