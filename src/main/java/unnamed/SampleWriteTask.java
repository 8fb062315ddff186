/*
 * Deferred write of one encoded sample to whatever target.value holds: an EncoderSession's sink
 * when mode is 0, otherwise a MediaMuxer. invoke returns UnitValue.INSTANCE after writing, or null
 * when the sink throws MuxerException, which is logged rather than rethrown.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import androidx.core.util.Preconditions;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class SampleWriteTask implements Invokable {
    public final int mode;

    public final ValueHolder target;

    public final int trackIndex;

    public final ByteBuffer buffer;

    public final MediaCodec.BufferInfo info;

    public SampleWriteTask(ValueHolder target, int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info, int mode) {
        this.mode = mode;
        this.target = target;
        this.trackIndex = trackIndex;
        this.buffer = buffer;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        MediaCodec.BufferInfo bufferInfo = this.info;
        ByteBuffer byteBuffer = this.buffer;
        int trackIndex = this.trackIndex;
        ValueHolder target = this.target;
        switch (mode) {
            case 0:
                EncoderSession encoderSession = (EncoderSession) target.value;
                encoderSession.getClass();
                // Fails with NullPointerException before writing if the session has no state.
                Preconditions.checkNotNull(encoderSession.state);
                try {
                    SampleSink sampleSink = (SampleSink) encoderSession.sink;
                    bufferInfo.getClass();
                    long presentationTimeUs = bufferInfo.presentationTimeUs;
                    int size = bufferInfo.size;
                    int flags = bufferInfo.flags;
                    HashMap table = MediaTables.table;
                    // MediaCodec flags are translated bit by bit: key frame (1) and end of stream
                    // (4) carry over, and anything else, such as codec config (2), is dropped.
                    // Flags 5 give 5; flags 2 give 0.
                    int sampleFlags = (flags & 1) == 1 ? 1 : 0;
                    if ((flags & 4) == 4) {
                        sampleFlags |= 4;
                    }
                    sampleSink.write(trackIndex, byteBuffer, new SampleInfo(presentationTimeUs, size, sampleFlags));
                } catch (MuxerException e) {
                    Logger2.logError(e);
                    return null;
                }
                break;
            default:
                MediaMuxer muxer = (MediaMuxer) target.value;
                muxer.getClass();
                // The muxer receives the original BufferInfo unchanged.
                muxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
                break;
        }
        return unit;
    }
}
