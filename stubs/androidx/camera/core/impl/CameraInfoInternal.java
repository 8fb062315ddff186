// Stand-in for CameraX's CameraInfoInternal (camera-core is not served): what the camera reports to CameraX itself.
package androidx.camera.core.impl;

import android.util.Size;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.DynamicRange;

import java.util.List;
import java.util.Set;

public interface CameraInfoInternal extends CameraInfo {
    Set<DynamicRange> getSupportedDynamicRanges();

    List<Size> getSupportedResolutions(int format);
}
