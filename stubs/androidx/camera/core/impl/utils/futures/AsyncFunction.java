// Stand-in for CameraX's AsyncFunction (camera-core is not served): turns a value into a future.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {
    /**
     * Raw types and no throws clause here, whereas CameraX's AsyncFunction<I, O>.apply may throw
     * Exception.
     */
    ListenableFuture apply(Object input);
}
