// Stand-in for CameraX camera-video's device quality tables (not served): a QualityTable per dynamic range, built on
// first use; the stand-in device has its tables put in byRange.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProfileTable {
    public static final Map byRange = new LinkedHashMap();

    public static final Lazy profilesByRange = LazyKt.lazy(() -> byRange);

    private ProfileTable() {
    }
}
