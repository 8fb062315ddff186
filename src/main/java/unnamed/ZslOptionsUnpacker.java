/*
 * Capture options unpacker that runs the base unpacking first, then adds a CONTROL_ENABLE_ZSL
 * choice as implementation options for image-capture configs. The choice is made only when
 * ImageCapturePixelHDRPlusQuirk is present and a capture mode is set. Any other config gets a
 * warning and nothing extra.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ZslOptionsUnpacker extends CaptureOptionsUnpacker {
    public static final ZslOptionsUnpacker INSTANCE = new ZslOptionsUnpacker();
    public ZslOptionsUnpacker() {
        super();
    }

    @Override
    public final void unpack(UseCaseConfig<?> config, CaptureConfig.Builder builder) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Base options go in first, and the options below are added after them.
        super.unpack(config, builder);
        if (config instanceof ImageCaptureConfig) {
            MutableOptionsBundle create = MutableOptionsBundle.create();
            Intrinsics.checkNotNullExpressionValue(create, "create()");
            if (CameraQuirks.get().get(ImageCapturePixelHDRPlusQuirk.class) != null && ((ImageCaptureConfig) config).hasCaptureMode()) {
                int captureMode = ((ImageCaptureConfig) config).getCaptureMode();
                // Capture mode 0 turns ZSL on and mode 1 turns it off; any other mode adds no
                // option.
                if (captureMode != 0) {
                    if (captureMode == 1) {
                        Intrinsics.checkNotNull(CaptureRequest.CONTROL_ENABLE_ZSL);
                        create.insertOption(OptionKeys.of(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                    }
                } else {
                    Intrinsics.checkNotNull(CaptureRequest.CONTROL_ENABLE_ZSL);
                    create.insertOption(OptionKeys.of(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                }
            }
            // The bundle is added even when empty, so every image-capture config gives the builder
            // an implementation-options entry.
            OptionsBundle from = OptionsBundle.from(create);
            Intrinsics.checkNotNullExpressionValue(from, "from(optionsBuilder)");
            builder.addImplementationOptions(new ImplementationOptions(from));
            return;
        }
        FlutterLog.warn("config is not ImageCaptureConfig");
    }
}
