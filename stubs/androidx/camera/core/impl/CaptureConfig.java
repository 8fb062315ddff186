// Stand-in for CameraX's CaptureConfig (camera-core is not served): only its builder, which merges the
// implementation options that the use case's unpacker adds.
package androidx.camera.core.impl;

public final class CaptureConfig {
    private CaptureConfig() {
    }

    public static final class Builder {
        public final MutableOptionsBundle implementationOptions = MutableOptionsBundle.create();

        public void addImplementationOptions(Config config) {
            for (Config.Option option : config.listOptions()) {
                implementationOptions.insertOption(option, config.retrieveOption(option));
            }
        }
    }
}
