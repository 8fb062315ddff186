/*
 * A Paint subclass whose constructor turns anti-aliasing on.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Anti-aliased paint of a layer.
 */
public class ShapePaint extends Paint {
    public ShapePaint() {
        super(Paint.ANTI_ALIAS_FLAG);
    }
}
