/*
 * Each test builds c, a or f with a target object and a kind number, feeds in one input, and
 * checks through public fields and the seen list which effect each kind must have.
 */
package androidx.camera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.camera.core.imagecapture.CaptureNode;
import androidx.camera.core.imagecapture.ProcessingNode;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.imagecapture.a;
import androidx.camera.core.imagecapture.f;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** C3: CameraX's merged callbacks (c, imagecapture a and f) reach the call their kind names. */
public class CameraCallbacksTest {
    @Test
    public void cameraThreadAndCachedFrameAnalysis() {
        List<Object> seen = new ArrayList<>();
        // Kind 0 with a Runnable is expected to run it once, which adds work to seen.
        new c(0, (Runnable) () -> seen.add("work")).run();
        ImageAnalysisNonBlockingAnalyzer analyzer = new ImageAnalysisNonBlockingAnalyzer(seen::add);
        StandInFrame frame = new StandInFrame(null, 0);
        // The analyzer's cached frame is set directly so that the kind-1 runs have a frame to pass
        // to seen::add.
        analyzer.cachedImage = frame;
        new c(1, analyzer).run();
        // The second kind-1 run must add nothing, so the expected list holds the frame only once.
        new c(1, analyzer).run();
        assertEquals(List.of("work", frame), seen);
    }

    @Test
    public void captureNodeEdges() {
        CaptureNode node = new CaptureNode();
        ProcessingRequest first = new ProcessingRequest(1);
        ProcessingRequest second = new ProcessingRequest(2);
        // Kind 0 is expected to set the current request and kind 1 to add to the secondary
        // requests.
        new a(node, 0).accept(first);
        new a(node, 1).accept(second);
        assertSame(second, node.currentRequest);
        assertEquals(List.of(second), node.secondaryRequests);
        ImageCaptureException failure = new ImageCaptureException(2, "fallo", null);
        // An error for request id 1 must leave request 2 untouched; only the error that carries id
        // 2 sets its failure.
        new a(node, 2).accept(new TakePictureManager.CaptureError(1, failure));
        assertNull(second.failure);
        new a(node, 2).accept(new TakePictureManager.CaptureError(2, failure));
        assertSame(failure, second.failure);
    }

    @Test
    public void processingNodeEdgesCloseAbortedFrames() {
        // Runnable::run runs each task it is given straight away on the calling thread, so the
        // lists can be checked right after accept.
        ProcessingNode node = new ProcessingNode(Runnable::run);
        ProcessingRequest aborted = new ProcessingRequest(1);
        // The aborted request's frame is expected to be closed once and to be missing from the
        // processed list.
        aborted.aborted = true;
        StandInFrame dropped = new StandInFrame(null, 0);
        new f(node, 0).accept(new ProcessingNode.InputPacket(aborted, dropped));
        ProcessingNode.InputPacket main = new ProcessingNode.InputPacket(new ProcessingRequest(2), new StandInFrame(null, 0));
        // main and postview use separate requests with the same id 2; kind 0 must send its packet
        // to processed and kind 1 to postviews.
        ProcessingNode.InputPacket postview = new ProcessingNode.InputPacket(new ProcessingRequest(2), new StandInFrame(null, 0));
        new f(node, 0).accept(main);
        new f(node, 1).accept(postview);
        assertEquals(1, dropped.closeCount);
        assertEquals(List.of(main), node.processed);
        assertEquals(List.of(postview), node.postviews);
    }
}
