// Stand-in for CameraX's SurfaceRequest (camera-core is not served): the camera's request for a preview surface of
// one resolution. The provided surface and its result listener are kept for the camera that draws into it.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    private final Size resolution;

    public Surface surface;

    public Executor resultExecutor;

    public Consumer<Object> resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }
}
