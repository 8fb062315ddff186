/*
 * Holds the frame, its bitmap holder and the shared released flag until the scan task completes,
 * then frees them only on failure.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Completion listener of a frame's scan (kind 3). A scan that did not succeed releases the frame here; after a
 * success the frame belongs to the success path, which may still be turning it into a JPEG.
 */
public final class FrameCleanup implements OnCompleteListener {
    public final AtomicBoolean released;

    public final ValueHolder bitmapHolder;

    public final ImageProxy image;

    /**
     * The kind argument is accepted but not stored in any field.
     */
    public FrameCleanup(AtomicBoolean released, ValueHolder bitmapHolder, ImageProxy image, int kind) {
        this.released = released;
        this.bitmapHolder = bitmapHolder;
        this.image = image;
    }

    @Override
    public void onComplete(Task task) {
        // Failed and cancelled tasks both count as unsuccessful, so both paths release the frame
        // here.
        if (!task.isSuccessful()) {
            ScannerSession.releaseFrame(released, bitmapHolder, image);
        }
    }
}
