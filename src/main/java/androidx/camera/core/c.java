/*
 * Runnable that runs one deferred call chosen by its tag. Tag 0 passes the stored Runnable to
 * CameraExecutor$1.a. Any other tag passes the stored object to CacheAnalyzingImageProxy.c.
 */
package androidx.camera.core;

public final class c implements Runnable {
    public final int a;
    public final Object b;

    public c(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        // The int picks which deferred call runs on the target.
        switch (i) {
            case 0:
                CameraExecutor$1.a((Runnable) obj);
                return;
            // Every tag except 0 lands here, so the stored object must then be an
            // ImageAnalysisNonBlockingAnalyzer, or the cast throws ClassCastException.
            default:
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.c((ImageAnalysisNonBlockingAnalyzer) obj);
                return;
        }
    }
}
