// Stand-in for Media3's muxer lookup tables (not served); the sample writer only touches it.
package unnamed;

import java.util.HashMap;

public final class MediaTables {
    public static final HashMap table = new HashMap();

    private MediaTables() {
    }
}
