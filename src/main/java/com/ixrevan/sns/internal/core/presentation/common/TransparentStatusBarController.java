/*
 * Puts the camera screen into full-screen mode while its view exists, when the camera full-screen
 * toggle is on, and undoes it when the view is destroyed. Ownership is recorded as a tag on the
 * window's decor view, so only the controller that entered full screen restores the system bars.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.PropertyReferences;
import com.ixrevan.sns.internal.features.presentation.camera.CameraController;
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import kotlin.reflect.KProperty;

import unnamed.ObjectUtils;

public final class TransparentStatusBarController extends BaseLifecycleController {
    public static final KProperty[] fullScreenProperties = new KProperty[] { PropertyReferences.of(TransparentStatusBarController.class, "isEnabled", "isEnabled()Z", 0) };
    /**
     * Built with the CAMERA_FULL_SCREEN key and the feature flag's current state, and read through
     * getValue(this) on both view events.
     */
    public final FullScreenToggle fullScreenToggle = new FullScreenToggle("CAMERA_FULL_SCREEN", FeatureFlags.cameraFullScreen.isEnabled());
    public final String logTag;

    public TransparentStatusBarController(final CameraFragment fragment) {
        super(new FragmentScreenHost(fragment), null);
        this.logTag = "TransparentStatusBar";
    }

    public TransparentStatusBarController(final CameraController controller) {
        // Shares the camera controller's host and passes the controller as the second base
        // argument, whereas the fragment constructor builds its own host and passes null.
        super(controller.host, controller);
        this.logTag = "TransparentStatusBar";
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }

    @Override
    public final void onViewCreated() {
        if (this.fullScreenToggle.getValue(this)) {
            final Window window = this.host.getHostActivity().getWindow();
            // Lets content draw behind the system bars before they are hidden, so the camera view
            // fills the screen.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            final WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, this.requireNavigator().requireView());
            insetsController.hide(7);
            // Hidden bars can be revealed briefly by a swipe and then hide again.
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            // Marks this instance as the current full-screen owner; a later controller overwrites
            // the tag.
            window.getDecorView().setTag(R.id.sns_fullscreen_owner, (Object)this.toString());
        }
    }

    @Override
    public final void onViewDestroyed() {
        if (this.fullScreenToggle.getValue(this)) {
            final Window window = this.host.getHostActivity().getWindow();
            // Restores the bars only if the tag still names this instance. A controller destroyed
            // after another one took over therefore does not undo the newer one's full screen.
            if (ObjectUtils.areEqual(window.getDecorView().getTag(R.id.sns_fullscreen_owner), (Object)this.toString())) {
                window.getDecorView().setTag(R.id.sns_fullscreen_owner, (Object)null);
                WindowCompat.setDecorFitsSystemWindows(window, true);
                new WindowInsetsControllerCompat(window, this.requireNavigator().requireView()).show(7);
            }
        }
    }
}
