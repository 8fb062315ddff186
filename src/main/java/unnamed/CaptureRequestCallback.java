/*
 * Adapts camera capture callbacks into one CompletableDeferred result. Success completes it with
 * null, while cancellation or failure completes it exceptionally with an ImageCaptureException
 * that carries a code and a message. A deferred completes only once, so whichever callback arrives
 * first decides the outcome.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

import kotlinx.coroutines.CompletableDeferred;

public final class CaptureRequestCallback implements CaptureCallback {
    public final CompletableDeferred callback;

    public CaptureRequestCallback(CompletableDeferred imageCaptureSink) {
        this.callback = imageCaptureSink;
    }

    @Override
    public final void onCancelled(CancelledRequest cancelledRequest) {
        ImageCaptureException imageCaptureException = new ImageCaptureException(3, "Capture request is cancelled because camera is closed", null);
        this.callback.completeExceptionally(imageCaptureException);
    }

    @Override
    public final void onCompleted(RequestMetadata requestMetadata, long frameNumber, FrameInfo frameInfo) {
        // Null is the success value, so whoever awaits the deferred learns only that the capture
        // finished.
        this.callback.complete(null);
    }

    @Override
    public final void onFailed(RequestMetadata requestMetadata, long frameNumber, RequestFailure requestFailure) {
        ImageCaptureException imageCaptureException = new ImageCaptureException(2, "Capture request failed with reason " + requestFailure.getReason(), null);
        this.callback.completeExceptionally(imageCaptureException);
    }
}
