// Stand-in for CameraX's Config (camera-core is not served): a set of options, each found by its id.
package androidx.camera.core.impl;

import java.util.Set;

public interface Config {
    Set<Option> listOptions();

    Object retrieveOption(Option option);

    /**
     * Only an id here; CameraX's Option also carries a value class.
     */
    record Option(String id) {
    }
}
