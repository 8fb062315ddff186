// Stand-in for CameraX's MutableOptionsBundle (camera-core is not served): an OptionsBundle that takes options.
package androidx.camera.core.impl;

public final class MutableOptionsBundle extends OptionsBundle {
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Option option, Object value) {
        options.put(option, value);
    }
}
