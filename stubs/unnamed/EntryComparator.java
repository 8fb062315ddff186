// Stand-in for the Mp4 muxer's track order (Media3's muxer is not served), chosen by kind: kind 1 puts video tracks
// before the others, then orders by id.
package unnamed;

import java.util.Comparator;

public final class EntryComparator implements Comparator<TrackEntry> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TrackEntry a, TrackEntry b) {
        int byType = Boolean.compare(!a.format.sampleMimeType.startsWith("video/"), !b.format.sampleMimeType.startsWith("video/"));
        return byType != 0 ? byType : Integer.compare(a.id, b.id);
    }
}
