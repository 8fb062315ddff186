/*
 * Holds a TransformNode made for each instance and defines equality by that node's identity. Since
 * every constructor call creates its own node, two separately built objects never compare equal.
 * toString always reports past and future as 0.
 */
package unnamed;

public final class MetadataTransform {
    public final TransformNode transformFn;

    public MetadataTransform() {
        TransformNode transformNode = new TransformNode(16);
        this.transformFn = transformNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MetadataTransform) && this.transformFn == ((MetadataTransform) obj).transformFn;
    }

    @Override
    public final int hashCode() {
        // The added term is a constant, so the hash varies only with the node.
        return this.transformFn.hashCode() + Errors.combineHash(0, Integer.hashCode(0) * 31, 31);
    }

    @Override
    public final String toString() {
        int past = 0;
        int future = 0;
        TransformNode transformNode = this.transformFn;
        return "MetadataTransform(past=" + past + ", future=" + future + ", transformFn=" + transformNode + ")";
    }
}
