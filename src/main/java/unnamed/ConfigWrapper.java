/*
 * Exposes a fixed Config through ReadableConfig, rejecting null at construction so getConfig never
 * returns null.
 */
package unnamed;

import java.util.Objects;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

public class ConfigWrapper implements ReadableConfig {

    public final Config config;

    public ConfigWrapper(Config config) {
        this.config = Objects.requireNonNull(config);
    }

    @Override
    public final Config getConfig() {
        return config;
    }

}
