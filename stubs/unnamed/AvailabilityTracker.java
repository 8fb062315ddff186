// Stand-in for CameraX camera2-pipe's status monitor callback (not served): the availability callback of
// CameraAvailabilityMonitor.
package unnamed;

public final class AvailabilityTracker extends CameraAvailabilityCallback {
}
