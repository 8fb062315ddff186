/*
 * Layer that fills a layer.width by layer.height rectangle with layer.color. On each frame, draw
 * works out the paint's colour, alpha, shadow and colour filter, maps the rectangle's four corners
 * through the parent matrix and fills the resulting path. getBounds reports the same rectangle
 * mapped through transformMatrix. addValueCallback installs or removes animated overrides for the
 * colour and the colour filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShapeLayer extends BaseLayer {
    public final RectF rect;
    public final LayerModel layer;
    public final ShapePaint paint;
    public final float[] points;
    public final Path path;
    public ValueAnimation colorAnimation;
    public ValueAnimation colorFilterAnimation;
    public ShapeLayer(AnimationContext lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
        this.rect = new RectF();
        this.paint = new ShapePaint();
        this.points = new float[8];
        this.path = new Path();
        this.layer = layerModel;
        // Starts fully transparent; draw sets the real alpha on every frame.
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layerModel.color);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyTransformation) {
        super.getBounds(outBounds, parentMatrix, applyTransformation);
        RectF rectF = this.rect;
        LayerModel layer2 = this.layer;
        rectF.set(0.0f, 0.0f, layer2.width, layer2.height);
        // Bounds come from the layer's own size mapped by transformMatrix, replacing whatever
        // super.getBounds wrote into outBounds.
        this.transformMatrix.mapRect(rectF);
        outBounds.set(rectF);
    }

    @Override
    public final void addValueCallback(KeyPath keyPath, Object callback) {
        super.addValueCallback(keyPath, callback);
        if (callback == Property.COLOR_FILTER) {
            if (keyPath == null) {
                this.colorFilterAnimation = null;
                return;
            } else {
                this.colorFilterAnimation = new ValueAnimation(keyPath, null);
                return;
            }
        }
        // Compared by identity; Integer.valueOf(1) returns a cached instance, so a callback boxed
        // from 1 matches. A null keyPath drops the colour override and restores the layer colour
        // on the paint.
        if (callback == Integer.valueOf(1)) {
            if (keyPath == null) {
                this.colorAnimation = null;
                this.paint.setColor(this.layer.color);
                return;
            }
            this.colorAnimation = new ValueAnimation(keyPath, null);
        }
    }

    @Override // unnamed.BaseLayer
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowConfig shadowConfig) {
        int colorAlpha = Color.alpha(this.layer.color);
        // A fully transparent base colour skips drawing, even when a colour override is set.
        if (colorAlpha == 0) {
            return;
        }
        ValueAnimation valueAnimation = this.colorAnimation;
        Integer num = valueAnimation == null ? null : (Integer) valueAnimation.getValue();
        ShapePaint shapePaint = this.paint;
        if (num != null) {
            shapePaint.setColor(num.intValue());
        } else {
            shapePaint.setColor(this.layer.color);
        }
        IntValue opacityAnimation = this.transform.opacity;
        // Opacity runs from 0 to 100 and defaults to 100 when there is no animation. With colour
        // alpha 128, opacity 50 and parentAlpha 255: 128/255 × 0.5 × 1 × 255 = 64, and the cast
        // truncates any fraction.
        int opacity = opacityAnimation == null ? 100 : ((Integer) opacityAnimation.getValue()).intValue();
        int alpha = (int) (((float) colorAlpha) / 255.0f * ((float) opacity) / 100.0f * (((float) parentAlpha) / 255.0f) * 255.0f);
        shapePaint.setAlpha(alpha);
        if (shadowConfig != null) {
            if (Color.alpha(shadowConfig.color) > 0) {
                // The radius is kept above zero because Paint.setShadowLayer removes the shadow
                // when the radius is 0.
                shapePaint.setShadowLayer(Math.max(shadowConfig.radius, Float.MIN_VALUE), shadowConfig.dx, shadowConfig.dy, shadowConfig.color);
            } else {
                shapePaint.clearShadowLayer();
            }
        } else {
            shapePaint.clearShadowLayer();
        }
        ValueAnimation valueAnimation2 = this.colorFilterAnimation;
        if (valueAnimation2 != null) {
            shapePaint.setColorFilter((ColorFilter) valueAnimation2.getValue());
        }
        // Nothing is drawn when the combined alpha truncates to 0.
        if (alpha > 0) {
            float[] fArr = this.points;
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            LayerModel layer2 = this.layer;
            fArr[2] = layer2.width;
            fArr[3] = 0.0f;
            fArr[4] = layer2.width;
            fArr[5] = layer2.height;
            fArr[6] = 0.0f;
            fArr[7] = layer2.height;
            // Corners are mapped into canvas coordinates here, so the canvas itself stays
            // untransformed and rotation or skew still yields the right quadrilateral.
            parentMatrix.mapPoints(fArr);
            Path path2 = this.path;
            path2.reset();
            path2.moveTo(fArr[0], fArr[1]);
            path2.lineTo(fArr[2], fArr[3]);
            path2.lineTo(fArr[4], fArr[5]);
            path2.lineTo(fArr[6], fArr[7]);
            path2.lineTo(fArr[0], fArr[1]);
            path2.close();
            canvas.drawPath(path2, shapePaint);
        }
    }
}
