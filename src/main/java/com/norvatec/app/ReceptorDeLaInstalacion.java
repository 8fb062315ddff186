/*
 * Routes the status an installer session reports. For pending user action, the confirmation intent
 * is shown, saved or abandoned, depending on UpdateInstaller.instance, its sessions map and
 * whether the activity is resumed. A failure status stands in when the intent is missing.
 */
package com.norvatec.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import unnamed.PendingInstall;
import unnamed.SavedConfirmation;
import unnamed.UpdateInstaller;

/**
 * Handles PackageInstaller session callbacks and passes each status to UpdateInstaller.instance
 * when one exists.
 */
public final class ReceptorDeLaInstalacion extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // These getClass() calls act as null checks on both arguments.
        context.getClass();
        intent.getClass();
        int sessionId = intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1);
        // A missing status defaults to STATUS_FAILURE.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        // Status -1 (pending user action) carries the confirmation intent.
        Intent confirmIntent = status == PackageInstaller.STATUS_PENDING_USER_ACTION ? Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        UpdateInstaller manager = UpdateInstaller.instance;
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // A user-action status with no confirmation intent cannot go on, so the session is
            // finished as a failure.
            if (confirmIntent == null) {
                if (manager != null) {
                    UpdateInstaller.finishSession(manager, sessionId, PackageInstaller.STATUS_FAILURE);
                    return;
                }
                return;
            }
            // Strip URI permission grant flags from the received intent.
            confirmIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            if (manager == null) {
                try {
                    // With no manager to show the prompt, the session is abandoned, and any
                    // failure while abandoning it is ignored.
                    context.getPackageManager().getPackageInstaller().abandonSession(sessionId);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            PendingInstall session = (PendingInstall) manager.sessions.get(sessionId);
            // A session that is missing from the map or was made under an older generation is
            // stale: its waiting result gets the error cancelada, its id is dropped, and the
            // session is abandoned.
            if (session == null || session.generation != manager.generation) {
                PendingInstall removed = (PendingInstall) manager.sessions.remove(Integer.valueOf(sessionId));
                if (removed != null) {
                    removed.result.error("cancelada", "instalar:soltada");
                }
                manager.sessionIds.remove(sessionId);
                try {
                    manager.activity.getPackageManager().getPackageInstaller().abandonSession(sessionId);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            }
            // The prompt starts at once only when the activity is resumed and the session matches
            // the manager's current request code.
            if (manager.activityResumed && session.requestCode == manager.requestCode) {
                manager.startConfirmation(sessionId, confirmIntent);
                return;
            }
            // Keep the confirmation until it can be shown.
            manager.pendingSession = new SavedConfirmation(sessionId, confirmIntent, 4);
            if (manager.activityResumed) {
                // While the activity is resumed, Flutter is told through seGuardoLaVentana;
                // otherwise the confirmation is only stored.
                manager.channel.invokeMethod("seGuardoLaVentana", null, null);
                return;
            }
            return;
        }
        // Every other status goes straight to finishSession.
        if (manager != null) {
            UpdateInstaller.finishSession(manager, sessionId, status);
        }
    }
}
