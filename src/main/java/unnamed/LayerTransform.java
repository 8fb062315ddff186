/*
 * Holds a layer's opacity value in a public field that callers assign directly.
 */
package unnamed;

/**
 * Animated transform of a layer; opacity is null when it is not animated.
 */
public class LayerTransform {
    public IntValue opacity;
}
