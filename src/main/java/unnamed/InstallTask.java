/*
 * Checks that the file matches the expected digest and passes verifyApk, then streams it into a
 * new installer session and commits it. The commit's status arrives later at
 * ReceptorDeLaInstalacion through a broadcast whose request code is the session id. On any failure
 * the session, if created, is unregistered and abandoned, and the original error propagates to the
 * caller.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.norvatec.app.ReceptorDeLaInstalacion;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Background half of "instalar": checks the file in the update folder, writes it into a new
 * installer session and commits it. The receiver answers the pending install later; only a failure
 * here is answered (through the caller's BackgroundTask), after the session is dropped.
 */
public final class InstallTask implements Invokable {
    public final UpdateInstaller installer;
    public final String ruta;
    public final Long numero;
    public final String huella;
    public final PendingInstall pending;

    public InstallTask(UpdateInstaller installer, String ruta, Long numero, String huella, PendingInstall pending) {
        this.installer = installer;
        this.ruta = ruta;
        this.numero = numero;
        this.huella = huella;
        this.pending = pending;
    }

    @Override
    public Object invoke() {
        Activity activity = installer.activity;
        PackageInstaller packageInstaller = activity.getPackageManager().getPackageInstaller();
        // -1 means no session exists yet, so the catch cleans up only a session that was actually
        // created.
        int sessionId = -1;
        try {
            File apk = installer.resolveApkFile(ruta);
            // The same digest huellaDelArchivo reports for this file.
            if (!huella.equals(new CaseTask(4, installer, apk.getPath()).invoke())) {
                // A digest mismatch stops here, before any session exists.
                throw new InstallException("fallo", "instalar:huella_distinta");
            }
            // A failure here also reaches the catch before a session exists, so there is nothing
            // to abandon.
            installer.verifyApk(apk, numero);
            sessionId = packageInstaller.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
            try {
                // Declares the full file length up front and writes everything as the single entry
                // base.apk.
                OutputStream out = session.openWrite("base.apk", 0, apk.length());
                InputStream in = new FileInputStream(apk);
                try {
                    byte[] buffer = new byte[65536];
                    // read returns -1 at end of file; a zero-byte read just loops again.
                    for (int count; (count = in.read(buffer)) >= 0; ) {
                        out.write(buffer, 0, count);
                    }
                    // fsync asks the installer to persist the written bytes before the stream is
                    // closed and the session committed.
                    session.fsync(out);
                } finally {
                    in.close();
                    out.close();
                }
                // Registered before the commit, so the receiver always finds it.
                installer.sessions.put(sessionId, pending);
                // Mutable, so the installer can add the status, session id and confirmation extras.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
                Intent status = new Intent(activity, ReceptorDeLaInstalacion.class);
                // Using the session id as the request code gives each session its own
                // PendingIntent; with FLAG_UPDATE_CURRENT, a shared code would overwrite an
                // earlier intent's extras.
                session.commit(PendingIntent.getBroadcast(activity, sessionId, status, flags).getIntentSender());
            } finally {
                // Closing releases only this session handle; abandoning is a separate step done in
                // the catch.
                session.close();
            }
            return null;
        } catch (Throwable thrown) {
            // The map entry is removed first so the receiver cannot match a failed session, then
            // the session is abandoned; errors while abandoning are ignored so the original one is
            // rethrown.
            if (sessionId != -1) {
                installer.sessions.remove(sessionId);
                try {
                    packageInstaller.abandonSession(sessionId);
                } catch (Exception ignored) {
                }
            }
            throw UpdateInstaller.sneakyThrow(thrown);
        }
    }
}
