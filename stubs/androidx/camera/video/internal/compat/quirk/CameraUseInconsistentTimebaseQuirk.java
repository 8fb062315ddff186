// Stand-in for CameraX camera-video's CameraUseInconsistentTimebaseQuirk (not served): marks a device whose camera
// timestamps do not follow the timebase it reports.
package androidx.camera.video.internal.compat.quirk;

public final class CameraUseInconsistentTimebaseQuirk {
}
