/*
 * Writes a whole byte array to a file in one call, creating the file or truncating it first.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Kotlin-stdlib-like file helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Replaces the file's content with bytes. */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        // Try-with-resources closes the stream even when the write throws; a failed write can
        // still leave the file truncated.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(bytes);
        }
    }
}
