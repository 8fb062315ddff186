// Stand-in for CameraX camera2's characteristics wrapper (not served): reads one camera's characteristics.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraCharacteristicsSource {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsSource(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
