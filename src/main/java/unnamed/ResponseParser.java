/*
 * Reads the upload backend's JSON body and returns its wait time. It scans top-level fields until
 * it reaches nextRequestWaitMillis and skips the rest.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** The upload backend's answer body: {"nextRequestWaitMillis": n}, n a number or a string. */
public final class ResponseParser {
    public final long waitMillis;

    ResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ResponseParser parse(Reader body) throws IOException {
        JsonReader reader = new JsonReader(body);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    // Both {"nextRequestWaitMillis": 500} and {"nextRequestWaitMillis": "500"}
                    // give 500; non-numeric text throws NumberFormatException.
                    return new ResponseParser(reader.peek() == JsonToken.STRING ? Long.parseLong(reader.nextString()) : reader.nextLong());
                }
                reader.skipValue();
            }
            // Reached when the object has no such field, for example {} or {"other": 1}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // The finally block closes the reader, and with it the body, on every path.
            reader.close();
        }
    }
}
