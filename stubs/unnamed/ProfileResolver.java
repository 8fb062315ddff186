// Stand-in for CameraX camera-video's encoder profile provider (not served): the profiles of the device's cameras,
// by camera id; the stand-in device has those put in profiles.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProfileResolver {
    public static final Map<String, QualityProfile> profiles = new HashMap<>();

    private ProfileResolver() {
    }

    public static QualityProfile lookup(String cameraId) {
        return profiles.get(cameraId);
    }
}
