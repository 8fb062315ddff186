package unnamed;

/**
 * The drawable that owns and draws an animation's layers.
 */
public class AnimationContext {
}
