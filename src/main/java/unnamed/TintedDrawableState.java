/*
 * Holds the shareable drawing state of a TintedDrawable: shape and appearance, the tint lists and
 * mode, stroke width, alpha, scales, offsets, paint style and optional bounds. newDrawable builds
 * drawables from it. The copy constructor copies the bounds Rect into a new object but shares the
 * shape, appearance and color-state-list references with its source.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TintedDrawableState extends Drawable.ConstantState {
    public float endOffset;
    public Paint.Style style;
    public int alpha;
    public int startOffset;
    public float offsetX;
    public float offsetY;
    public float scale;
    public float scaleY;
    public float strokeWidth;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ShapeModel shape;
    public Rect bounds;
    public ColorStateList fillTintList;
    public ColorStateList strokeTintList;
    public ShapeAppearance shapeAppearance;
    
    /**
     * Defaults are set first and then overwritten from the source, so every field ends up with the
     * source's value. bounds stays null unless the source has one.
     */
    public TintedDrawableState(TintedDrawableState tintedDrawableState) {
        super();
        scale = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        offsetX = 0.0f;
        offsetY = 0.0f;
        startOffset = 0;
        endOffset = 0;
        style = Paint.Style.FILL_AND_STROKE;
        tintList = null;
        strokeTintList = null;
        fillTintList = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        bounds = null;
        this.shape = tintedDrawableState.shape;
        this.shapeAppearance = tintedDrawableState.shapeAppearance;
        this.strokeWidth = tintedDrawableState.strokeWidth;
        this.tintList = tintedDrawableState.tintList;
        this.strokeTintList = tintedDrawableState.strokeTintList;
        this.tintMode = tintedDrawableState.tintMode;
        this.fillTintList = tintedDrawableState.fillTintList;
        this.alpha = tintedDrawableState.alpha;
        this.scale = tintedDrawableState.scale;
        this.endOffset = tintedDrawableState.endOffset;
        this.scaleY = tintedDrawableState.scaleY;
        this.offsetX = tintedDrawableState.offsetX;
        this.offsetY = tintedDrawableState.offsetY;
        this.startOffset = tintedDrawableState.startOffset;
        this.style = tintedDrawableState.style;
        if (tintedDrawableState.bounds != null) {
            // A new Rect keeps later changes to the copy's bounds from reaching the source.
            this.bounds = new Rect(tintedDrawableState.bounds);
        }
    }
    
    /**
     * Fresh state for a shape: opaque alpha of 255, unit scales, zero offsets, FILL_AND_STROKE
     * style, SRC_IN tint mode and no appearance or tints.
     */
    public TintedDrawableState(ShapeModel shape) {
        super();
        this.scale = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.startOffset = 0;
        this.endOffset = 0;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.tintList = null;
        this.strokeTintList = null;
        this.fillTintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.bounds = null;
        this.shape = shape;
        this.shapeAppearance = null;
    }
    
    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration dependencies, so the platform never treats this state as
        // changing with the configuration.
        return 0;
    }
    
    @Override
    public Drawable newDrawable() {
        // The new drawable is built on this state and marked with needsRefresh.
        TintedDrawable drawable = new TintedDrawable(this);
        drawable.needsRefresh = true;
        return drawable;
    }
}
