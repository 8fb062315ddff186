// Stand-in for the Mp4 muxer's track list (Media3's muxer is not served).
package unnamed;

import java.util.ArrayList;

public final class SampleTrack {
    public final ArrayList entries = new ArrayList();
}
