/*
 * A failure listener for one frame's scan. It releases the frame first, then reports the error
 * text to the session's onError.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicBoolean;

/** The scanner failed on a frame: the frame is released and the error goes to the session's onError. */
public final class ScanFailureListener implements OnFailureListener {
    public final ScannerSession session;

    public final AtomicBoolean released;

    public final ValueHolder bitmapHolder;

    public final ImageProxy image;

    public ScanFailureListener(ScannerSession session, AtomicBoolean released, ValueHolder bitmapHolder, ImageProxy image) {
        this.session = session;
        this.released = released;
        this.bitmapHolder = bitmapHolder;
        this.image = image;
    }

    @Override
    public void onFailure(Exception e) {
        // Releasing before reporting frees the frame even if onError throws; the shared released
        // flag makes this a no-op if the frame was already freed.
        ScannerSession.releaseFrame(released, bitmapHolder, image);
        String message = e.getLocalizedMessage();
        // An exception without a localized message falls back to toString, which at least names
        // the class.
        session.onError.invoke(message == null ? e.toString() : message);
    }
}
