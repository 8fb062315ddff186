/*
 * An immutable record of a solid layer's colour, width and height, all set once in the
 * constructor.
 */
package unnamed;

/**
 * Model of a solid layer: its colour and size.
 */
public class LayerModel {
    public final int color;
    public final int width;
    public final int height;

    public LayerModel(int color, int width, int height) {
        this.color = color;
        this.width = width;
        this.height = height;
    }
}
