/*
 * ValueConsumer that sends each accepted value to one of three CaptureNode entry points, chosen by
 * the int tag given at construction; the tag also fixes the type the value is cast to.
 */
package androidx.camera.core.imagecapture;

import unnamed.ValueConsumer;

public final class a implements ValueConsumer {
    public final int a;
    public final CaptureNode b;

    public a(CaptureNode captureNode, int i) {
        this.a = i;
        this.b = captureNode;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        int i = this.a;
        CaptureNode captureNode = this.b;
        switch (i) {
            case 0:
                captureNode.onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                CaptureNode.b(captureNode, (ProcessingRequest) obj);
                return;
            // Any tag other than 0 and 1 reaches this branch, so the value must then be a
            // TakePictureManager.CaptureError.
            default:
                captureNode.sendCaptureError((TakePictureManager.CaptureError) obj);
                return;
        }
    }
}
