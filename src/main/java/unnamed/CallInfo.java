/*
 * Carries one decoded channel call whose arguments may be a Map, a JSONObject or null, and looks
 * up named arguments in either form.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/** A method call received on a channel: the method name and its arguments. */
public final class CallInfo {
    public final String method;

    public final Object arguments;

    public CallInfo(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when there are no arguments or no such key. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            // The cast to T is unchecked, so a wrong type fails only where the caller uses the
            // value.
            return (T) ((Map) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            return (T) ((JSONObject) arguments).opt(key);
        }
        // Any other argument shape, such as a list or a scalar, has no keys to look up.
        throw new ClassCastException();
    }
}
