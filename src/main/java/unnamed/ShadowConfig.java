/*
 * An immutable record of a shadow's colour, blur radius and x/y offset, set once in the
 * constructor.
 */
package unnamed;

/**
 * Drop shadow of a layer.
 */
public class ShadowConfig {
    public final int color;
    public final float radius;
    public final float dx;
    public final float dy;

    public ShadowConfig(int color, float radius, float dx, float dy) {
        this.color = color;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
    }
}
