// Stand-in for CameraX's AdapterCameraInfo (camera-core is not served): b is the lambda body that fits a zoom state
// into the zoom range an extension allows.
package androidx.camera.core.impl;

import android.util.Range;

import androidx.camera.core.ZoomState;

public final class AdapterCameraInfo {
    private AdapterCameraInfo() {
    }

    public static ZoomState b(Range<Float> range, ZoomState state) {
        return new ZoomState(range.clamp(state.zoomRatio), range.getLower(), range.getUpper());
    }
}
