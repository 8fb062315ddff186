/*
 * Drives MainActivity's actualizacion channel end to end: download folder, file digest, install
 * permission, app data and the install flow through PackageInstaller. ShadowArchive replaces
 * PackageManager's reading of an APK, so each test sets what the downloaded file claims to be.
 * instalar returns the list Dart's answer will land in, after waiting for the activity's
 * installManager executor and idling the looper. status then acts as the system, sending a session
 * status to ReceptorDeLaInstalacion, which completes that answer or opens the confirmation. The
 * order is fixed: download, instalar, onlySession, then status.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.norvatec.app.MainActivity;
import com.norvatec.app.ReceptorDeLaInstalacion;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActualizacionChannelTest.ShadowArchive.class)
public class ActualizacionChannelTest {
    private static final String CHANNEL = "com.norvatec.app/actualizacion";
    /**
     * Content of every downloaded file; HUELLA is the digest huellaDelArchivo reports for it.
     */
    private static final byte[] APK = "apk".getBytes();
    private static final String HUELLA = "dd37c2d7274f7ea982cb83390c36918fee9ce8889073c44b68cdc00bdb8c3e04";
    /**
     * Confirmation intent handed over by status; the tests compare only its action.
     */
    private static final Intent CONFIRM = new Intent("android.content.pm.action.CONFIRM_INSTALL");
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Its session list shows whether instalar committed anything.
     */
    private PackageInstaller packageInstaller;

    /**
     * The system's reading of an APK file: Robolectric parses none on API 33+, so the test says what
     * the archive holds (null: unreadable).
     */
    @Implements(PackageManager.class)
    public static class ShadowArchive {
        /**
         * Static so tests can swap it between calls; start() resets it because it would otherwise
         * carry over between tests.
         */
        static PackageInfo archive;

        @Implementation
        protected static PackageInfo getPackageArchiveInfo(String path, PackageManager.PackageInfoFlags flags) {
            return archive;
        }
    }

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        packageInstaller = activity.getPackageManager().getPackageInstaller();
        // The default archive matches the app package, number 7 and version code 2, newer than the
        // installed 1, so instalar with 7 passes every check.
        ShadowArchive.archive = archive("com.norvatec.app", 7, 2);
    }

    /**
     * Builds what the archive reports: package name, long version code, and the number in metadata
     * under com.norvatec.app.NUMERO.
     */
    private static PackageInfo archive(String packageName, int numero, long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.norvatec.app.NUMERO", numero);
        return info;
    }

    /**
     * Returns the reply list without waiting; it stays empty until the activity answers.
     */
    private List<Object> call(String method, Object arguments) {
        return DartSide.call(activity, CHANNEL, method, arguments);
    }

    private Object await(String method, Object arguments) throws InterruptedException {
        return DartSide.await(call(method, arguments));
    }

    /** Downloads an update into the folder Dart is given; returns its path. */
    private String download() throws Exception {
        // The folder comes from carpetaDeLaDescarga, as Dart would ask, so the path passes the
        // folder check.
        File file = new File((String) await("carpetaDeLaDescarga", null), "norvatec.apk");
        Files.write(file.toPath(), APK);
        return file.getPath();
    }

    private List<Object> instalar(String ruta, String huella, int numero) throws Exception {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("ruta", ruta);
        arguments.put("huella", huella);
        arguments.put("numero", numero);
        List<Object> answer = call("instalar", arguments);
        // Lets the background install run to its commit.
        activity.installManager.executor.submit(() -> { }).get();
        // Runs whatever the background work posted to the main thread before returning.
        shadowOf(activity.getMainLooper()).idle();
        // A check that fails before the session is made has already put its error in the list;
        // otherwise the list stays empty until a final status arrives.
        return answer;
    }

    /** Plays the system installer: sends the committed session's status through its IntentSender. */
    private void status(int sessionId, int status, Intent confirmation) throws Exception {
        Intent extras = new Intent()
                .putExtra(PackageInstaller.EXTRA_SESSION_ID, sessionId)
                .putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(Intent.EXTRA_INTENT, confirmation);
        // FLAG_NO_CREATE looks up the PendingIntent the activity made for this session id and
        // returns null if there is none; FLAG_MUTABLE lets the extras be filled in on send.
        PendingIntent.getBroadcast(activity, sessionId, new Intent(activity, ReceptorDeLaInstalacion.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE).send(activity, 0, extras);
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * Asserts there is exactly one session and returns its id.
     */
    private int onlySession() {
        List<PackageInstaller.SessionInfo> sessions = packageInstaller.getMySessions();
        assertEquals(1, sessions.size());
        return sessions.get(0).getSessionId();
    }

    @Test
    public void carpetaAndHuellaDelArchivo() throws Exception {
        String ruta = download();
        // The download folder is the canonical actualizacion folder in the cache.
        assertEquals(new File(activity.getCacheDir(), "actualizacion").getCanonicalFile(), new File(ruta).getParentFile());
        assertEquals(HUELLA, await("huellaDelArchivo", Map.of("ruta", ruta)));
        // A blank path and a path that climbs out of the folder with .. are each refused with
        // their own answer, even though the target file exists.
        assertEquals("fallo/ruta:vacia", await("huellaDelArchivo", Map.of("ruta", " ")));
        Files.write(new File(activity.getCacheDir(), "otro.apk").toPath(), APK);
        assertEquals("fallo/ruta:fuera_de_la_carpeta", await("huellaDelArchivo", Map.of("ruta", ruta + "/../../otro.apk")));
    }

    @Test
    public void puedeInstalarAbrirElPermisoAndDatosDeLaApp() throws Exception {
        assertEquals(false, await("puedeInstalar", null));
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(true, await("puedeInstalar", null));

        assertNull(await("abrirElPermiso", null));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        // The permission screen is opened for this package.
        assertEquals(Uri.parse("package:com.norvatec.app"), settings.getData());

        Map<?, ?> datos = (Map<?, ?>) await("datosDeLaApp", null);
        assertEquals("1.0.0", datos.get("nombreDeLaVersion"));
        assertEquals(1, datos.get("numero"));
        assertEquals("com.norvatec.app", datos.get("paquete"));
        assertEquals(List.of(Build.SUPPORTED_ABIS), datos.get("abis"));
        // codigoDeVersion may arrive as an Integer or a Long, so it is compared as a long.
        assertEquals(1L, ((Number) datos.get("codigoDeVersion")).longValue());
        assertEquals("directo", datos.get("canal"));
    }

    @Test
    public void instalarCommitsTheFileAndTheReceiverAnswers() throws Exception {
        String ruta = download();
        // Dart's digest must be lowercase, as huellaDelArchivo gives it.
        assertEquals(List.of("fallo/instalar:huella_sin_forma"), instalar(ruta, HUELLA.toUpperCase(), 7));
        assertTrue(packageInstaller.getMySessions().isEmpty());

        List<Object> installed = instalar(ruta, HUELLA, 7);
        int session = onlySession();
        // Pending user action opens the confirmation and leaves Dart's answer open; only success
        // answers it, with null.
        status(session, PackageInstaller.STATUS_PENDING_USER_ACTION, CONFIRM);
        assertEquals(CONFIRM.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(installed.isEmpty());
        status(session, PackageInstaller.STATUS_SUCCESS, null);
        assertEquals(1, installed.size());
        assertNull(installed.get(0));
    }

    @Test
    public void instalarRefusesWhatFailsTheChecks() throws Exception {
        String ruta = download();
        // Each call changes one input, so each check is seen to fail alone, and none leaves a
        // session behind.
        assertEquals(List.of("fallo/instalar:numero_sin_forma"), instalar(ruta, HUELLA, 0));
        // These answers arrive after the background work, so await waits on them.
        assertEquals("fallo/instalar:huella_distinta", DartSide.await(instalar(ruta, HUELLA.replace('d', 'e'), 7)));
        assertEquals("fallo/instalar:apk_de_otro_numero", DartSide.await(instalar(ruta, HUELLA, 8)));
        ShadowArchive.archive = archive("com.otra.app", 7, 2);
        assertEquals("fallo/instalar:apk_de_otro_paquete", DartSide.await(instalar(ruta, HUELLA, 7)));
        ShadowArchive.archive = archive("com.norvatec.app", 7, 1);
        assertEquals("fallo/instalar:apk_no_es_mas_nueva", DartSide.await(instalar(ruta, HUELLA, 7)));
        ShadowArchive.archive = null;
        assertEquals("fallo/instalar:apk_ilegible", DartSide.await(instalar(ruta, HUELLA, 7)));
        assertTrue(packageInstaller.getMySessions().isEmpty());
    }

    @Test
    public void aConfirmationAfterTheUserLeftIsSavedThenOpened() throws Exception {
        List<String> toDart = new ArrayList<>();
        // Captures the methods the activity sends to Dart on this channel.
        activity.engine.dartExecutor.setDartHandler(CHANNEL, (message, reply) ->
                toDart.add(BinaryMethodCodec.INSTANCE.decodeMethodCall(message).method));
        List<Object> installed = instalar(download(), HUELLA, 7);
        int session = onlySession();
        // After a pause and resume, the pending confirmation is saved instead of started, and Dart
        // is told with seGuardoLaVentana.
        controller.pause().resume();
        status(session, PackageInstaller.STATUS_PENDING_USER_ACTION, CONFIRM);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("seGuardoLaVentana"), toDart);
        assertEquals(true, await("hayConfirmacionGuardada", null));

        // Opening it starts the saved intent; an aborted status then ends the install with
        // cancelada carrying the status number, and the saved confirmation is cleared.
        assertEquals(true, await("abrirLaConfirmacionGuardada", null));
        assertEquals(CONFIRM.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
        status(session, PackageInstaller.STATUS_FAILURE_ABORTED, null);
        assertEquals(List.of("cancelada/instalar:estado:3"), installed);
        assertEquals(false, await("hayConfirmacionGuardada", null));
        assertEquals(false, await("abrirLaConfirmacionGuardada", null));
    }

    @Test
    public void soltarLaInstalacionAndDisposeAnswerPendingInstalls() throws Exception {
        String ruta = download();
        List<Object> released = instalar(ruta, HUELLA, 7);
        int session = onlySession();
        // With tambienLasAbiertas true even the committed session is released: the waiting answer
        // gets cancelada/instalar:soltada and the session is gone.
        assertNull(await("soltarLaInstalacion", Map.of("tambienLasAbiertas", true)));
        assertEquals(List.of("cancelada/instalar:soltada"), released);
        assertTrue(packageInstaller.getMySessions().isEmpty());
        // The installer's late call for the released session shows nothing.
        status(session, PackageInstaller.STATUS_PENDING_USER_ACTION, CONFIRM);
        assertNull(shadowOf(activity).getNextStartedActivity());

        List<Object> disposed = instalar(ruta, HUELLA, 7);
        // Destroying the activity answers a still-pending install with canal_soltado.
        controller.pause().stop().destroy();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("fallo/instalar:canal_soltado"), disposed);
    }
}
