// Stand-in for CameraX camera-video's supported-quality result (not served): the dynamic ranges a camera records in
// and the size it uses for each quality; empty when it records none.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ResolutionSelection {
    public final Set ranges;

    public final Map sizes;

    public ResolutionSelection() {
        this(Collections.emptySet(), Collections.emptyMap());
    }

    public ResolutionSelection(Set ranges, Map sizes) {
        this.ranges = ranges;
        this.sizes = sizes;
    }
}
