// Stand-in for CameraX's ImageAnalysis (camera-core is not served): its analyzer type and the two lambda bodies
// that the library's merged callbacks call (c: hand a frame to the app's analyzer; d: the resolution filter).
package androidx.camera.core;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static void c(Analyzer analyzer, ImageProxy image) {
        analyzer.analyze(image);
    }

    /** The sizes the camera offers, with the wanted size first when it is among them. */
    public static List d(Size wanted, List sizes, int rotationDegrees) {
        List result = new ArrayList(sizes);
        if (result.remove(wanted)) {
            result.add(0, wanted);
        }
        return result;
    }
}
