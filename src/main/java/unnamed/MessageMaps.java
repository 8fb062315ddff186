/*
 * Converts an incoming message's extras bundle into the string-keyed map the Dart side reads.
 * Absent strings become null, and absent or non-numeric numbers become 0.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/** Message maps as the Dart side of Firebase Messaging reads them. */
public final class MessageMaps {
    public static HashMap<String, Object> toMap(IncomingMessage message) {
        Bundle extras = message.extras;
        HashMap<String, Object> map = new HashMap<>();
        map.put("senderId", extras.getString("google.c.sender.id"));
        map.put("from", extras.getString("from"));
        // The google.message_id key wins; message_id is used only when it is absent.
        map.put("messageId", extras.getString("google.message_id", extras.getString("message_id")));
        map.put("messageType", extras.getString("message_type"));
        map.put("collapseKey", extras.getString("collapse_key"));
        map.put("data", message.getData());
        map.put("sentTime", parseLong(extras.getString("google.sent_time")));
        map.put("ttl", (int) parseLong(extras.getString("google.ttl")));
        return map;
    }

    /**
     * Null or non-numeric text yields 0. For example, "abc" gives 0 and "1500" gives 1500.
     */
    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
