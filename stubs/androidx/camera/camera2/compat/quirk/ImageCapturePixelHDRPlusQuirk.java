// Stand-in for CameraX camera2's ImageCapturePixelHDRPlusQuirk (not served): marks a device whose HDR+ needs
// zero-shutter-lag turned on or off by capture mode. Present only when the device's quirks hold it.
package androidx.camera.camera2.compat.quirk;

/**
 * Empty here; in CameraX this quirk class implements the Quirk interface.
 */
public final class ImageCapturePixelHDRPlusQuirk {
}
