package unnamed;

import android.view.ViewGroup;

public abstract class ContainerEffect {
    public boolean isEntering;
    public boolean isExiting;

    public abstract void startEffect(ViewGroup container);

    public abstract void endEffect(ViewGroup container);

    public void onEffectAttach(ViewGroup container) {
        // Does nothing by default.
    }

    public void prepareEffect(EffectOperation operation, ViewGroup container) {
        // Does nothing by default.
    }

    /**
     * Uses instanceof, so subclasses of AnimatorEffect also return true; every other
     * effect returns false.
     */
    public boolean isFragmentEffect() {
        return this instanceof AnimatorEffect;
    }
}
