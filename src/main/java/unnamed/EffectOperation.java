/*
 * Immutable holder of one float, set once in the constructor and never changed afterwards.
 */
package unnamed;

/**
 * Progress of a back gesture that drives a container effect.
 */
public class EffectOperation {
    public final float progress;

    public EffectOperation(float progress) {
        this.progress = progress;
    }
}
