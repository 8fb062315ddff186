/*
 * Flutter host activity that wires the app's native plugins onto the engine messenger and forwards
 * Android callbacks to them. configureFlutterEngine creates the biometric, update-install and
 * camera-selector plugins plus several channel handlers, and keeps only the first three.
 * cleanUpFlutterEngine releases the first two. File-pick and camera results and the camera
 * permission answer go to cameraController, which holds the pending Flutter result and photo file.
 * Pause, stop and resume set the biometric plugin's paused flag, and pause and stop also close an
 * active prompt.
 */
package com.norvatec.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

import unnamed.ActivityHolder;
import unnamed.BaseActivity;
import unnamed.BiometricHuellaPlugin;
import unnamed.BrowserLauncherHandler;
import unnamed.ChannelWrapper;
import unnamed.FlutterEngineHandle;
import unnamed.Messenger;
import unnamed.PdfChannelHandler;
import unnamed.PluginCallbackAdapter;
import unnamed.ChannelHelper;
import unnamed.IndexedRunnable;
import unnamed.CameraSelectorPlugin;
import unnamed.CaseTask;
import unnamed.DelegatingTask;
import unnamed.PermissionHelper;
import unnamed.MethodResult;
import unnamed.SessionStore;
import unnamed.UpdateInstaller;
import unnamed.ValueHolder;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public BiometricHuellaPlugin lifecycleMonitor;
    public UpdateInstaller installManager;
    public PermissionHelper permissionHelper;
    public SessionStore sessionStore;
    public ChannelHelper galleryLaunchHelper;
    public ChannelHelper cameraLaunchHelper;
    public ChannelHelper contentLoader;
    public ChannelHelper uiHelper;
    public ValueHolder ticketHolder;
    public ValueHolder dataHolder;
    public CameraSelectorPlugin cameraController;

    /** Registers every channel of the app on the engine's messenger. */
    @Override
    public void configureFlutterEngine(FlutterEngineHandle engine) {
        Messenger messenger = engine.dartExecutor;
        lifecycleMonitor = new BiometricHuellaPlugin(this, messenger);
        installManager = new UpdateInstaller(this, messenger);
        cameraController = new CameraSelectorPlugin(this, messenger);
        // Four PdfChannelHandler instances are created, one per mode from 0 to 3; none of them is
        // stored here.
        for (int mode = 0; mode < 4; mode++) {
            new PdfChannelHandler(this, messenger, mode);
        }
        new BrowserLauncherHandler(this, messenger);
        // Both named channels use PluginCallbackAdapter, with tag 4 for ajustes, which wraps the
        // activity in an ActivityHolder, and tag 5 for telefono, which gets the activity itself.
        new ChannelWrapper(messenger, "com.norvatec.app/ajustes").setMethodCallHandler(new PluginCallbackAdapter(4, new ActivityHolder(this)));
        new ChannelWrapper(messenger, "com.norvatec.app/telefono").setMethodCallHandler(new PluginCallbackAdapter(5, this));
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngineHandle engine) {
        // Needs configureFlutterEngine to have run first, since both fields are set there and used
        // here without a null check.
        lifecycleMonitor.release();
        installManager.dispose();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Without a camera controller, or for any other request code, the result is handed to the
        // superclass.
        CameraSelectorPlugin controller = this.cameraController;
        if (controller != null) {
            if (requestCode == DelegatingTask.REQUEST_PICK_FILE) {
                Uri uriData = intent != null ? intent.getData() : null;
                // pendingResult is the Flutter result that is still waiting for an answer.
                MethodResult pendingResult = (MethodResult) controller.pendingResult;
                // Only RESULT_OK with a URI and a waiting callback goes ahead; every other
                // combination reports "cancelado".
                if (resultCode == RESULT_OK && uriData != null && pendingResult != null) {
                    CaseTask task = new CaseTask(9, controller, uriData);
                    // The picked URI is processed on a new thread through CaseTask tag 9 inside
                    // IndexedRunnable tag 15, which keeps that work off the callback thread.
                    new Thread(new IndexedRunnable(15, task, controller)).start();
                    return;
                }
                controller.finishWithStatus("cancelado");
                return;
            }
            if (requestCode == CameraSelectorPlugin.REQUEST_CAMERA) {
                File file = (File) controller.pendingPhotoFile;
                // The photo file is taken and cleared at once, so a later result cannot reuse it.
                controller.pendingPhotoFile = null;
                MethodResult pendingResult = (MethodResult) controller.pendingResult;
                // A zero-length file counts as no photo, for example when the camera returns
                // RESULT_OK but wrote nothing.
                if (resultCode == RESULT_OK && file != null && file.length() != 0 && pendingResult != null) {
                    CaseTask task = new CaseTask(10, controller, file);
                    new Thread(new IndexedRunnable(15, task, controller)).start();
                    return;
                }
                // Discard an empty or cancelled capture file.
                if (file != null) {
                    file.delete();
                }
                controller.finishWithStatus("cancelado");
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        BiometricHuellaPlugin monitor = this.lifecycleMonitor;
        if (monitor != null) {
            // The paused flag is set before finishActivePrompt closes any open prompt with
            // cerradaPorElSistema and actividad_en_pausa.
            monitor.paused = true;
            monitor.finishActivePrompt("cerradaPorElSistema", "actividad_en_pausa");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // These getClass() calls serve only as null checks and throw NullPointerException if
        // either array is null.
        permissions.getClass();
        grantResults.getClass();
        CameraSelectorPlugin controller = this.cameraController;
        if (controller == null || requestCode != CameraSelectorPlugin.REQUEST_CAMERA_PERMISSION) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        MethodResult pendingResult = (MethodResult) controller.pendingResult;
        // With no waiting Flutter result there is nothing to answer, so the permission outcome is
        // dropped.
        if (pendingResult == null) {
            return;
        }
        // An empty grantResults array, which Android returns when the request is interrupted,
        // counts as denied and answers sin_camara.
        Integer grantResult = grantResults.length == 0 ? null : grantResults[0];
        if (grantResult == null || grantResult.intValue() != PackageManager.PERMISSION_GRANTED) {
            controller.finishWithStatus("sin_camara");
            return;
        }
        // Permission was granted, so the camera is launched for the result that is still pending.
        controller.lanzarCamara();
    }

    @Override
    public final void onResume() {
        BiometricHuellaPlugin monitor = this.lifecycleMonitor;
        if (monitor != null) {
            // The flag is cleared before super.onResume, so the plugin is no longer paused as the
            // activity returns.
            monitor.paused = false;
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        BiometricHuellaPlugin monitor = this.lifecycleMonitor;
        if (monitor != null) {
            // onStop repeats the onPause steps, so a stop also marks the plugin paused and closes
            // an active prompt.
            monitor.paused = true;
            monitor.finishActivePrompt("cerradaPorElSistema", "actividad_en_pausa");
        }
    }
}
