package com.ixrevan.sns.internal.core.presentation.common;

import android.os.Build;
import android.view.Window;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.LookupOfHost;
import com.ixrevan.sns.internal.features.presentation.camera.CameraController;
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import unnamed.InsetsController;
import unnamed.LegacyInsetsController;
import unnamed.ModernInsetsController;
import unnamed.ObjectUtils;
import unnamed.Property;
import unnamed.WindowHelper;
import unnamed.Writer;

/**
 * Lets the camera screen draw under the system bars while the full-screen toggle is on, and brings
 * the bars back when its view goes away.
 */
public final class TransparentStatusBarController extends BaseLifecycleController {
    public static final Property[] fullScreenProperties = new Property[] { LookupOfHost.createProperty(TransparentStatusBarController.class, "isEnabled", "isEnabled()Z", 0) };
    /**
     * The default comes from the feature flag and is read once, when the controller is built.
     */
    public final FullScreenToggle fullScreenToggle = new FullScreenToggle("CAMERA_FULL_SCREEN", FeatureFlags.cameraFullScreen.isEnabled());
    public final String logTag;

    public TransparentStatusBarController(final CameraFragment fragment) {
        super(new FragmentScreenHost(fragment), null);
        this.logTag = "TransparentStatusBar";
    }

    public TransparentStatusBarController(final CameraController controller) {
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
            // Content is allowed to lay out behind the system bars before they are hidden.
            WindowHelper.setDecorFitsSystemWindows(window, false);
            final Writer insetsAnimationCallback = new Writer(this.requireNavigator().requireView());
            InsetsController insetsController;
            // API 30 and later use the window's own insets controller. Older versions go through
            // the legacy controller.
            if (Build.VERSION.SDK_INT >= 30) {
                final ModernInsetsController modernInsetsController = new ModernInsetsController(window.getInsetsController(), insetsAnimationCallback);
                insetsController = modernInsetsController;
                modernInsetsController.window = window;
            }
            else {
                insetsController = new LegacyInsetsController(window, insetsAnimationCallback);
            }
            insetsController.hide(7);
            insetsController.setBehavior();
            // Records this controller as owner of the window's full-screen state, so only it
            // undoes that state later.
            window.getDecorView().setTag(R.id.sns_fullscreen_owner, (Object)this.toString());
        }
    }

    @Override
    public final void onViewDestroyed() {
        if (this.fullScreenToggle.getValue(this)) {
            final Window window = this.host.getHostActivity().getWindow();
            // Another controller may have taken over the window since then. If the tag no longer
            // matches this one, the bars are left as they are.
            if (ObjectUtils.areEqual(window.getDecorView().getTag(R.id.sns_fullscreen_owner), (Object)this.toString())) {
                // Ownership is cleared before the bars are restored, so the window carries no
                // owner afterwards.
                window.getDecorView().setTag(R.id.sns_fullscreen_owner, (Object)null);
                WindowHelper.setDecorFitsSystemWindows(window, true);
                final Writer insetsAnimationCallback = new Writer(this.requireNavigator().requireView());
                InsetsController insetsController;
                if (Build.VERSION.SDK_INT >= 30) {
                    final ModernInsetsController modernInsetsController = new ModernInsetsController(window.getInsetsController(), insetsAnimationCallback);
                    insetsController = modernInsetsController;
                    modernInsetsController.window = window;
                }
                else {
                    insetsController = new LegacyInsetsController(window, insetsAnimationCallback);
                }
                insetsController.show(7);
            }
        }
    }
}
