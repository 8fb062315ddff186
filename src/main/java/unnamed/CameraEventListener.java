/*
 * A single Function1 class serves five callbacks, chosen by the index given at construction, that
 * forward camera events through the ZoomController. Indexes 0 to 2 post their work to the main
 * looper via a new Handler. Index 3 (torch state) and any other index (zoom scale) send a
 * name/data map to eventSink directly on the calling thread. Each case casts value to its expected
 * type, and getClass() makes a null value fail at once with a NullPointerException. Every branch
 * returns UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CameraEventListener implements Function1 {

    public final int index;
    public final ZoomController channelHandler;

    public CameraEventListener(ZoomController zoomControllerVar, int i) {
        this.index = i;
        this.channelHandler = zoomControllerVar;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unitVal = UnitValue.INSTANCE;
        int i = this.index;
        ZoomController zoomControllerVar = this.channelHandler;
        switch (i) {
            case 0: {
                String error = (String) value;
                error.getClass();
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(27, zoomControllerVar, error));
                return unitVal;
            }
            case 1: {
                List barcodes = (List) value;
                barcodes.getClass();
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(26, zoomControllerVar, barcodes));
                return unitVal;
            }
            case 2: {
                String error = (String) value;
                error.getClass();
                BarcodeHandler eventSink = zoomControllerVar.eventSink;
                new Handler(Looper.getMainLooper()).post(new SinkTask(6, eventSink, error));
                return unitVal;
            }
            case 3: {
                Integer torchState = (Integer) value;
                torchState.getClass();
                BarcodeHandler eventSink1 = zoomControllerVar.eventSink;
                eventSink1.send(PairsToMap.mapOf(new KeyValuePair("name", "torchState"), new KeyValuePair("data", torchState)));
                return unitVal;
            }
            // Every index other than 0 to 3 lands here and expects a Double, so any other value
            // type throws ClassCastException.
            default: {
                Double zoomScaleState = (Double) value;
                zoomScaleState.getClass();
                BarcodeHandler eventSink2 = zoomControllerVar.eventSink;
                eventSink2.send(PairsToMap.mapOf(new KeyValuePair("name", "zoomScaleState"), new KeyValuePair("data", zoomScaleState)));
                return unitVal;
            }
        }
    }
}
