// Stand-in for CameraX camera2-pipe's FlashMode (not served): a camera2 flash mode value, equal by value.
package unnamed;

public final class FlashMode {
    public final int value;

    public FlashMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlashMode && ((FlashMode) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "FlashMode(value=" + value + ")";
    }
}
