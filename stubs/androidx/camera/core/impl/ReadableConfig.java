// Stand-in for CameraX's ReadableConfig (camera-core is not served): a Config that reads through the one it holds.
package androidx.camera.core.impl;

import java.util.Set;

public interface ReadableConfig extends Config {
    Config getConfig();

    default Set<Option> listOptions() {
        return getConfig().listOptions();
    }

    default Object retrieveOption(Option option) {
        return getConfig().retrieveOption(option);
    }
}
