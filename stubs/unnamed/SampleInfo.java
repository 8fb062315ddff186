// Stand-in for the Mp4 muxer's sample info (Media3's muxer is not served): time, size and flags of one sample.
package unnamed;

public final class SampleInfo {
    public final long presentationTimeUs;

    public final int size;

    public final int flags;

    public SampleInfo(long presentationTimeUs, int size, int flags) {
        this.presentationTimeUs = presentationTimeUs;
        this.size = size;
        this.flags = flags;
    }
}
