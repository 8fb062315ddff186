/*
 * Watches every activity in the application but acts only on the installer's own activity,
 * updating activityResumed and requestCode in the shared UpdateInstaller.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether the installer's activity is resumed. Every pause starts a new request code, so a
 * confirmation for an install asked before the user left is saved instead of shown.
 */
public final class InstallerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int tag;
    public final UpdateInstaller installer;

    public InstallerLifecycleCallbacks(int tag, UpdateInstaller installer) {
        this.tag = tag;
        this.installer = installer;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Compared by identity, so callbacks for other activities in the app are ignored.
        if (activity == installer.activity) {
            installer.activityResumed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == installer.activity) {
            installer.activityResumed = false;
            // Incremented on every pause, so a request code saved earlier no longer matches once
            // the activity has paused. Example: an install asked at code 3 finds code 4 after the
            // user leaves and returns.
            installer.requestCode++;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
