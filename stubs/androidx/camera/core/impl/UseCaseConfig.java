// Stand-in for CameraX's UseCaseConfig (camera-core is not served): the config of one use case.
package androidx.camera.core.impl;

public interface UseCaseConfig<T> {
}
