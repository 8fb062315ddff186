// Stand-in for CameraX camera2-pipe's AwbMode (not served): a camera2 auto-white-balance mode value, equal by value.
package unnamed;

public final class AwbMode {
    public final int value;

    public AwbMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AwbMode && ((AwbMode) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "AwbMode(value=" + value + ")";
    }
}
