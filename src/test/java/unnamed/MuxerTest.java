/*
 * Runs muxer steps against an EncoderSession that writes into a SampleSink. Both tasks reach the
 * session through a ValueHolder: CaseTask 11 adds a track from a MediaFormat, and SampleWriteTask
 * writes one encoded sample. Tracks are added first and the session's state is set to "muxing"
 * before writing. Writing without that state, or adding a track to a closed session, throws.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C5: CameraX video's muxer steps, adding tracks (CaseTask 11) and writing samples (SampleWriteTask). */
@RunWith(RobolectricTestRunner.class)
public class MuxerTest {
    private final SampleSink sink = new SampleSink();

    private final EncoderSession session = new EncoderSession(sink);

    private final ValueHolder muxer = new ValueHolder();

    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public MuxerTest() {
        // Every task built in a test reads the session from this holder, so all of them act on the
        // same session and sink.
        muxer.value = session;
    }

    private Object write(int track, byte[] bytes, long timeUs, int flags) {
        // One BufferInfo is reused for every write and refilled here with offset 0, the whole
        // array's size, the time and the flags.
        info.set(0, bytes.length, timeUs, flags);
        return new SampleWriteTask(muxer, track, ByteBuffer.wrap(bytes), info, 0).invoke();
    }

    @Test
    public void tracksTakeTheirCaptureRateAndSamplesKeepKeyFrameAndEndFlags() {
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        video.setFloat("capture-rate", 30f);
        // Track indexes follow the order of adding: the audio track is 0 and the video track 1.
        assertEquals(0, new CaseTask(11, muxer, MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 1)).invoke());
        assertEquals(1, new CaseTask(11, muxer, video).invoke());
        // An empty format adds no track and answers null.
        assertNull(new CaseTask(11, muxer, new MediaFormat()).invoke());
        // Only the video format carries a capture rate, so the sink holds a single metadata entry.
        assertEquals(1, sink.metadata.size());
        assertEquals("com.android.capture.fps", sink.metadata.get(0).key);
        assertArrayEquals(new byte[] {0x41, (byte) 0xF0, 0, 0}, sink.metadata.get(0).value);
        assertEquals(1, ((TrackEntry) sink.trackList.entries.get(0)).id);

        session.state = "muxing";
        // Flags 5 combine key frame and end of stream and are kept. Flags 2, codec config, are
        // stored as 0. An unknown track index answers null.
        assertEquals(UnitValue.INSTANCE, write(1, new byte[] {1, 2, 3}, 1000, 5));
        assertEquals(UnitValue.INSTANCE, write(1, new byte[] {4, 5}, 2000, 2));
        assertNull(write(7, new byte[] {6}, 3000, 1));
        TrackEntry track = sink.tracks.get(1);
        // Both samples' bytes land in one track buffer in write order.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, track.data.toByteArray());
        assertEquals(5, track.samples.get(0).flags);
        assertEquals(0, track.samples.get(1).flags);
        assertEquals(2000, track.samples.get(1).presentationTimeUs);
    }

    @Test
    public void closedOrUnstartedSessionsRefuse() {
        // Without the "muxing" state, a write throws NullPointerException.
        assertThrows(NullPointerException.class, () -> write(0, new byte[] {1}, 0, 1));
        session.closed = true;
        // A closed session refuses a new track with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CaseTask(11, muxer, MediaFormat.createVideoFormat("video/avc", 1, 1)).invoke());
    }
}
