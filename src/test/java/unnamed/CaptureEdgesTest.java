/*
 * Checks CaptureRequestCallback's three outcomes against a CompletableDeferred sink, then the
 * roles PluginCallbackAdapter takes depending on its first argument and what it wraps: size
 * filter, zoom clamp, future pass-through, flash completion, image forwarding and request
 * hand-off. There is no runner annotation, so these run as plain JUnit tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.StandInFrame;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.imagecapture.CaptureNode;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.imagecapture.a;
import androidx.concurrent.futures.ResolvableFuture;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;

/** C3: how capture requests end, and PluginCallbackAdapter's CameraX roles. */
public class CaptureEdgesTest {
    @Test
    public void captureRequestOutcomesCompleteOrFailTheSink() {
        CompletableDeferred done = CompletableDeferredKt.CompletableDeferred(null);
        // A completed request completes the sink normally, with no exception.
        new CaptureRequestCallback(done).onCompleted(null, 7, null);
        assertTrue(done.isCompleted());
        assertNull(done.getCompletionExceptionOrNull());

        CompletableDeferred cancelled = CompletableDeferredKt.CompletableDeferred(null);
        new CaptureRequestCallback(cancelled).onCancelled(null);
        // Cancellation completes the sink exceptionally with ImageCaptureException error 3. A
        // failure uses error 2 and puts the RequestFailure reason, 5, into the message.
        assertEquals(3, ((ImageCaptureException) cancelled.getCompletionExceptionOrNull()).getImageCaptureError());

        CompletableDeferred failed = CompletableDeferredKt.CompletableDeferred(null);
        new CaptureRequestCallback(failed).onFailed(null, 7, new RequestFailure(5));
        ImageCaptureException error = (ImageCaptureException) failed.getCompletionExceptionOrNull();
        assertEquals(2, error.getImageCaptureError());
        assertEquals("Capture request failed with reason 5", error.getMessage());
    }

    @Test
    public void cameraXRoles() {
        Size wanted = new Size(640, 480);
        // The wanted size moves to the front and the rest are kept, so [1280×720, 640×480] becomes
        // [640×480, 1280×720].
        assertEquals(List.of(wanted, new Size(1280, 720)),
                new PluginCallbackAdapter(0, wanted).filter(List.of(new Size(1280, 720), wanted), 0));

        // A zoom of 8 in a state ranging from 1 to 10 is clamped to the adapter's 1–4 range, and
        // the reported maximum drops to 4 as well.
        ZoomState zoom = (ZoomState) new PluginCallbackAdapter(0, new Range<>(1f, 4f)).transform(new ZoomState(8f, 1f, 10f));
        assertEquals(4f, zoom.zoomRatio, 0f);
        assertEquals(4f, zoom.maxZoomRatio, 0f);

        ResolvableFuture<Object> future = ResolvableFuture.create();
        // With 2 and a function, apply returns the very future it was given.
        assertSame(future, new PluginCallbackAdapter(2, (Function1<Object, Object>) input -> input).apply(future));

        CompletableDeferred flashDone = CompletableDeferredKt.CompletableDeferred(null);
        // onCompleted completes the deferred the adapter holds.
        new PluginCallbackAdapter(0, flashDone).onCompleted();
        assertTrue(flashDone.isCompleted());

        ImageReaderProxy camera = new ImageReaderProxy();
        StandInFrame frame = new StandInFrame(null, 0);
        camera.images.add(frame);
        MetadataImageReader reader = new MetadataImageReader();
        // Takes the image from the source reader and hands it to the MetadataImageReader, so the
        // same frame object comes back out.
        new PluginCallbackAdapter(0, reader).onImageAvailable(camera);
        assertSame(frame, reader.acquireNextImage());

        CaptureNode node = new CaptureNode();
        ProcessingRequest request = new ProcessingRequest(1);
        // With 24 and the wrapper around node, onSuccess makes the request node's current request.
        new PluginCallbackAdapter(24, new a(node, 0)).onSuccess(request);
        assertSame(request, node.currentRequest);
    }
}
