/*
 * Camera status that names one unavailable camera; toString formats that id through
 * CameraIds.describe.
 */
package unnamed;

public final class CameraUnavailable extends CameraStatus
{
    public final String camera;
    
    public CameraUnavailable(final String camera) {
        super();
        this.camera = camera;
    }
    
    @Override
    public final String toString() {
        return "CameraUnavailable(camera=" + CameraIds.describe(this.camera) + ")";
    }
}
