// Stand-in for the Mp4 muxer that CameraX camera-video writes through (Media3's muxer is not served): it keeps the
// tracks, the metadata entries and each track's sample bytes and infos in memory instead of an MP4 file.
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class SampleSink {
    public final SampleTrack trackList = new SampleTrack();

    public int nextTrackId;

    public final List<TrackEntry> tracks = new ArrayList<>();

    public final List<SampleMetadata> metadata = new ArrayList<>();

    public void addMetadata(SampleMetadata entry) {
        metadata.add(entry);
    }

    public void write(int trackId, ByteBuffer buffer, SampleInfo info) throws MuxerException {
        for (TrackEntry track : tracks) {
            if (track.id == trackId) {
                byte[] bytes = new byte[info.size];
                buffer.get(bytes);
                track.data.write(bytes, 0, bytes.length);
                track.samples.add(info);
                return;
            }
        }
        throw new MuxerException("No track with id " + trackId);
    }
}
