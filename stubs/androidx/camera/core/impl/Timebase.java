// Stand-in for CameraX's Timebase (camera-core is not served): the clock camera timestamps are taken on.
package androidx.camera.core.impl;

public enum Timebase {
    UPTIME,
    REALTIME
}
