// Stand-in for CameraX camera-video's muxer session (not served): the sink its samples go to, whether it is closed,
// and its state, set once muxing has started.
package unnamed;

public final class EncoderSession {
    public final Object sink;

    public boolean closed;

    public Object state;

    public EncoderSession(SampleSink sink) {
        this.sink = sink;
    }
}
