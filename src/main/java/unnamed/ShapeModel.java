package unnamed;

/**
 * Corner and edge description of a shape drawable.
 */
public class ShapeModel {
}
