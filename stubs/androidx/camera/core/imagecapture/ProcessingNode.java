// Stand-in for CameraX's ProcessingNode (camera-core is not served): c takes a captured frame and e a postview frame;
// the frame of an aborted request is closed, any other is processed on the blocking executor.
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ProcessingNode {
    public final Executor blockingExecutor;

    public final List<InputPacket> processed = new ArrayList<>();

    public final List<InputPacket> postviews = new ArrayList<>();

    public ProcessingNode(Executor blockingExecutor) {
        this.blockingExecutor = blockingExecutor;
    }

    public static void c(ProcessingNode node, InputPacket packet) {
        take(node, packet, node.processed);
    }

    public static void e(ProcessingNode node, InputPacket packet) {
        take(node, packet, node.postviews);
    }

    private static void take(ProcessingNode node, InputPacket packet, List<InputPacket> into) {
        if (packet.request.aborted) {
            packet.image.close();
        } else {
            node.blockingExecutor.execute(() -> into.add(packet));
        }
    }

    /** A frame with the request it belongs to. */
    public static final class InputPacket {
        public final ProcessingRequest request;

        public final ImageProxy image;

        public InputPacket(ProcessingRequest request, ImageProxy image) {
            this.request = request;
            this.image = image;
        }
    }
}
