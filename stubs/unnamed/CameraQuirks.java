// Stand-in for CameraX camera2's device quirks (not served): the quirks the device holds, found by type. The stand-in
// device holds those added to quirks.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CameraQuirks {
    private static final CameraQuirks DEVICE = new CameraQuirks();

    public final List<Object> quirks = new ArrayList<>();

    public static CameraQuirks get() {
        return DEVICE;
    }

    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
