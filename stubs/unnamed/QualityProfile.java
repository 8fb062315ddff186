// Stand-in for CameraX camera-video's encoder profile of a camera (not served): the largest frame its encoder takes.
package unnamed;

public final class QualityProfile {
    public final int maxWidth;

    public final int maxHeight;

    public QualityProfile(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean supports(int width, int height) {
        return width <= maxWidth && height <= maxHeight;
    }
}
