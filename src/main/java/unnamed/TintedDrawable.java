/*
 * The colour, alpha and paint style live in the shared TintedDrawableState, which getConstantState
 * hands out so that copies share it. draw picks the colour from the tint list for the drawable's
 * current state, and setAlpha writes to the shared state, so it affects every drawable built on
 * that state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Shape drawable built from a shared TintedDrawableState: fills its bounds with the state's fill
 * colour and alpha.
 */
public class TintedDrawable extends Drawable {
    public final TintedDrawableState state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean needsRefresh;

    public TintedDrawable(TintedDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a tint list nothing is drawn, and needsRefresh is left as it is.
        if (state.tintList == null) {
            return;
        }
        // Uses the list's default colour when no entry matches the current state set.
        paint.setColor(state.tintList.getColorForState(getState(), state.tintList.getDefaultColor()));
        // Alpha is set after the colour because setColor also sets the paint's alpha from the
        // colour.
        paint.setAlpha(state.alpha);
        paint.setStyle(state.style);
        canvas.drawRect(getBounds(), paint);
        needsRefresh = false;
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the alpha is.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
