/*
 * An Invokable that asks the installer to abandon package-installer sessions, passing
 * "instalar:soltada" and the keep set, then answers the client with null.
 */
package unnamed;

import java.util.Set;

/** Background half of soltarLaInstalacion: cancels every pending install and abandons the sessions not kept. */
public final class ReleaseTask implements Invokable {
    public final UpdateInstaller installer;
    public final Set keep;
    public final MainThreadResult client;
    public final int tag;

    public ReleaseTask(UpdateInstaller installer, Set keep, MainThreadResult client, int tag) {
        this.installer = installer;
        this.keep = keep;
        this.client = client;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        installer.abandonSessions(installer.activity.getPackageManager().getPackageInstaller(), "instalar:soltada", keep);
        // The client is answered only after abandonSessions returns; if that call throws, no
        // success is sent from here.
        client.success(null);
        return null;
    }
}
