/*
 * Wraps the delivered intent extras and pulls out the sender's data fields on demand.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A Firebase Cloud Messaging message as delivered: the extras of its intent. */
public final class IncomingMessage {
    public final Bundle extras;

    public IncomingMessage(Bundle extras) {
        this.extras = extras;
    }

    /** The sender's key-value pairs: every extra outside the reserved google./gcm. keys and from/collapse_key/message_type. */
    public Map<String, String> getData() {
        // A fresh map is built on every call, so changing it does not touch the extras.
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Extras that are not strings are dropped even under user keys. Example: {from: "x",
            // title: "Hi", gcm.n.e: "1"} yields {title: "Hi"}.
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
