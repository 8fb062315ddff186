package unnamed;

/**
 * Elevation overlay of a shape drawable.
 */
public class ShapeAppearance {
}
