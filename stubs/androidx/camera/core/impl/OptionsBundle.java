// Stand-in for CameraX's OptionsBundle (camera-core is not served): a config's options in their order.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OptionsBundle implements Config {
    final Map<Option, Object> options = new LinkedHashMap<>();

    /** A copy of the options of config. */
    public static OptionsBundle from(Config config) {
        OptionsBundle bundle = new OptionsBundle();
        for (Option option : config.listOptions()) {
            bundle.options.put(option, config.retrieveOption(option));
        }
        return bundle;
    }

    public Set<Option> listOptions() {
        return options.keySet();
    }

    /**
     * A missing option gives null here, where CameraX throws IllegalArgumentException.
     */
    public Object retrieveOption(Option option) {
        return options.get(option);
    }
}
