// Stand-in for CameraX camera-video's quality list (not served): the constant qualities, highest first.
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizeGroups {
    public static final SizeGroup UHD = new SizeGroup("UHD", new Size(3840, 2160));

    public static final SizeGroup FHD = new SizeGroup("FHD", new Size(1920, 1080));

    public static final SizeGroup HD = new SizeGroup("HD", new Size(1280, 720));

    public static final SizeGroup SD = new SizeGroup("SD", new Size(720, 480), new Size(640, 480));

    public static final List groups = List.of(UHD, FHD, HD, SD);

    private SizeGroups() {
    }
}
