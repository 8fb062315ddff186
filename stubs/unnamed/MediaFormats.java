// Stand-in for Media3's MediaFormat helpers (not served).
package unnamed;

import android.media.MediaFormat;

public final class MediaFormats {
    private MediaFormats() {
    }

    public static float getFloat(MediaFormat format, String key, float defaultValue) {
        return format.containsKey(key) ? format.getFloat(key) : defaultValue;
    }

    /** The muxer's format for a codec's output format, which must name its MIME type. */
    public static CodecFormat toCodecFormat(MediaFormat format) throws MuxerException {
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime == null) {
            throw new MuxerException("No MIME type in " + format);
        }
        return new CodecFormat(mime);
    }
}
