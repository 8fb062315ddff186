/*
 * A single-method interface, so a lambda can supply the value.
 */
package unnamed;

/**
 * Value callback that overrides an animated property of a layer.
 */
public interface KeyPath {
    Object getValue();
}
