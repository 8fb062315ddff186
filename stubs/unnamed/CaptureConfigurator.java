// Stand-in for CameraX camera2's stream use case check (not served): it reads the camera's characteristics.
package unnamed;

public final class CaptureConfigurator {
    public final CameraCharacteristicsSource source;

    public CaptureConfigurator(CameraCharacteristicsSource source) {
        this.source = source;
    }
}
