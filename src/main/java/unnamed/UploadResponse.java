/*
 * The immutable result of one upload, with all four fields set once by the constructor;
 * redirectUrl and cookie are stored without checks, so they may be null.
 */
package unnamed;

import java.net.URL;

/** The backend's answer to an upload: status, redirect target, wait before the next upload, NID cookie. */
public final class UploadResponse {
    public final int code;
    public final URL redirectUrl;
    public final long waitMillis;
    public final String cookie;

    public UploadResponse(int code, URL redirectUrl, long waitMillis, String cookie) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.waitMillis = waitMillis;
        this.cookie = cookie;
    }
}
