/*
 * Base of the animation's layers. It holds the owning drawable, the layer model, a transform and a
 * reusable matrix. Subclasses implement draw. getBounds and addValueCallback are defaults for a
 * layer with no content or properties of its own.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A layer of an animation: its model, its transform and the matrix its bounds are mapped through.
 */
public abstract class BaseLayer {
    public final AnimationContext drawable;
    public final LayerModel layerModel;
    /**
     * Reused on each getBounds call, so it holds the last parent matrix passed in.
     */
    public final Matrix transformMatrix = new Matrix();
    public final LayerTransform transform = new LayerTransform();

    public BaseLayer(AnimationContext drawable, LayerModel layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    /**
     * Empties outBounds and sets transformMatrix to the parent matrix; the layer itself adds no
     * transform.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Zero-size bounds, so a layer that does not override this reports no area.
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        transformMatrix.set(parentMatrix);
    }

    /**
     * Takes the value callback of the transform's opacity; a null callback removes it.
     */
    public void addValueCallback(KeyPath callback, Object property) {
        // Only the opacity property is handled; any other property is ignored without error.
        if (property == Property.TRANSFORM_OPACITY) {
            // A non-null callback is wrapped in a new IntValue each time, replacing any earlier
            // one.
            transform.opacity = callback == null ? null : new IntValue(callback);
        }
    }

    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowConfig shadowConfig);
}
