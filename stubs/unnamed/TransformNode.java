// Stand-in for CameraX camera2-pipe's metadata transform functions (not served), chosen by kind; kind 16 is the
// default, which leaves a frame's metadata as it is.
package unnamed;

public final class TransformNode {
    public final int kind;

    public TransformNode(int kind) {
        this.kind = kind;
    }
}
