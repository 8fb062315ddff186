// Stand-in for CameraX camera-video's constant quality (not served): a named quality and its usual sizes, best first.
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizeGroup {
    public final String name;

    public final Iterable sizes;

    public SizeGroup(String name, Size... sizes) {
        this.name = name;
        this.sizes = List.of(sizes);
    }

    @Override
    public String toString() {
        return name;
    }
}
