// Stand-in for CameraX's DynamicRange (camera-core is not served): the dynamic ranges a camera can record in.
package androidx.camera.core;

public final class DynamicRange {
    /**
     * No encoding or bit depth here, unlike CameraX.
     */
    public static final DynamicRange SDR = new DynamicRange();

    public static final DynamicRange HLG_10_BIT = new DynamicRange();

    private DynamicRange() {
    }
}
