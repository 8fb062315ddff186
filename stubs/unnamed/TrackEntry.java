// Stand-in for the Mp4 muxer's track (Media3's muxer is not served): its id, format, sample bytes and sample infos.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class TrackEntry {
    public final int id;

    public final CodecFormat format;

    public final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public final List<SampleInfo> samples = new ArrayList<>();

    public TrackEntry(int id, CodecFormat format) {
        this.id = id;
        this.format = format;
    }
}
