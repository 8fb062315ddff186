// Stand-in for the Mp4 muxer's metadata entry (Media3's muxer is not served): a key, its value bytes and their type.
package unnamed;

public final class SampleMetadata {
    public final int type;

    public final String key;

    public final byte[] value;

    public SampleMetadata(int type, String key, byte[] value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }
}
