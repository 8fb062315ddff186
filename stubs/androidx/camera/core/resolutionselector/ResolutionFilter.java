// Stand-in for CameraX's ResolutionFilter (camera-core is not served): orders or narrows the offered sizes.
package androidx.camera.core.resolutionselector;

import java.util.List;

public interface ResolutionFilter {
    /**
     * Raw lists here; CameraX's filter takes and returns List<Size>.
     */
    List filter(List supportedSizes, int rotationDegrees);
}
