/*
 * ValueConsumer that hands each accepted InputPacket, together with the stored node, to
 * ProcessingNode.c when the tag is 0 and to ProcessingNode.e for any other tag.
 */
package androidx.camera.core.imagecapture;

import unnamed.ValueConsumer;

public final class f implements ValueConsumer {
    public final int a;
    public final ProcessingNode b;

    public f(ProcessingNode processingNode, int i) {
        this.a = i;
        this.b = processingNode;
    }

    @Override
    public final void accept(Object obj) {
        ProcessingNode.InputPacket inputPacket;
        int i = this.a;
        ProcessingNode processingNode = this.b;
        // The cast runs before the switch, so a value that is not an InputPacket throws
        // ClassCastException whatever the tag.
        inputPacket = (ProcessingNode.InputPacket) obj;
        switch (i) {
            case 0:
                ProcessingNode.c(processingNode, inputPacket);
                return;
            default:
                ProcessingNode.e(processingNode, inputPacket);
                return;
        }
    }
}
