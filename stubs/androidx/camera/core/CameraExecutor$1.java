// Stand-in for CameraX's CameraExecutor thread factory (camera-core is not served): a is the body of each camera
// thread it makes, which runs the work it was given.
package androidx.camera.core;

public final class CameraExecutor$1 {
    private CameraExecutor$1() {
    }

    public static void a(Runnable work) {
        work.run();
    }
}
