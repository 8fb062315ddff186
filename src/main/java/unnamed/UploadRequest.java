/*
 * An immutable value: all four fields are final and set once by the constructor, and cookie and
 * apiKey are stored without checks, so null passes through.
 */
package unnamed;

import java.net.URL;

/** A log-batch upload: where to, its NID cookie and API key (each may be null), and the payload. */
public final class UploadRequest {
    public final URL url;
    public final String cookie;
    public final String apiKey;
    public final EventPayload payload;

    public UploadRequest(URL url, String cookie, String apiKey, EventPayload payload) {
        this.url = url;
        this.cookie = cookie;
        this.apiKey = apiKey;
        this.payload = payload;
    }
}
