// Stand-in for CameraX camera2-pipe's AfMode (not served): a camera2 auto-focus mode value, equal by value.
package unnamed;

public final class AfMode {
    public final int value;

    public AfMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AfMode && ((AfMode) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "AfMode(value=" + value + ")";
    }
}
