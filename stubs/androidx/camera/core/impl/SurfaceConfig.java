// Stand-in for CameraX's SurfaceConfig (camera-core is not served): one output surface and its stream use case.
package androidx.camera.core.impl;

public final class SurfaceConfig {
    private final StreamUseCase streamUseCase;

    public SurfaceConfig(StreamUseCase streamUseCase) {
        this.streamUseCase = streamUseCase;
    }

    public StreamUseCase getStreamUseCase() {
        return streamUseCase;
    }

    /** The camera2 stream use case values. */
    public enum StreamUseCase {
        DEFAULT(0), PREVIEW(1), STILL_CAPTURE(2), VIDEO_RECORD(3);

        private final long value;

        StreamUseCase(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }
}
