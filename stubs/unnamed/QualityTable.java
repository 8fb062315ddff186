// Stand-in for CameraX camera-video's quality table of one dynamic range (not served): per quality, the sizes each
// camera id records in.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class QualityTable {
    public final Map entries = new LinkedHashMap();
}
