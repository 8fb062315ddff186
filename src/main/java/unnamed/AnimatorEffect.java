/*
 * Adapts an Animator to the container-effect lifecycle, setting the entering or exiting flag
 * before starting or cancelling the animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * Container effect that runs an animator, the one kind of effect that can be seeked.
 */
public class AnimatorEffect extends ContainerEffect {
    public final Animator animator;

    public AnimatorEffect(Animator animator) {
        this.animator = animator;
    }

    @Override
    public void startEffect(ViewGroup container) {
        isEntering = true;
        animator.start();
    }

    @Override
    public void endEffect(ViewGroup container) {
        isExiting = true;
        // cancel stops the animator where it is, without jumping to its end values.
        animator.cancel();
    }
}
