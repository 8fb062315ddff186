// Stand-in for Media3's Format (not served): the sample MIME type of a track.
package unnamed;

public final class CodecFormat {
    public final String sampleMimeType;

    public CodecFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
