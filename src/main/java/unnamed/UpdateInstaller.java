/*
 * Answers method calls arriving on a named channel to check, install and track update packages
 * kept in a private cache folder. Each call is wrapped in a MainThreadResult built on the
 * main-looper handler, and file work goes to one background thread through runInBackground. The
 * sessions map ties installer session ids to their waiting results, and sessionIds holds ids whose
 * confirmation screen was started. finishSession, startConfirmation, abandonSessions and dispose
 * each remove a session's result before answering it, so a result is answered at most once. The
 * constructor registers the handler, the lifecycle callbacks and the static instance, and dispose
 * undoes all three.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.norvatec.app.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class UpdateInstaller implements PluginMethodHandler {
    public static UpdateInstaller instance;

    /**
     * Accepts exactly 64 lowercase hex characters, so a digest written in uppercase fails the
     * check in instalar.
     */
    public static final RegexPattern sha256Pattern = new RegexPattern("^[0-9a-f]{64}$");

    public final Activity activity;

    public final ChannelWrapper channel;

    public final ExecutorService executor;

    /**
     * Built on the main looper; every MainThreadResult made in onMethodCall receives it.
     */
    public final Handler mainHandler;
    /**
     * Maps an Integer session id to its PendingInstall; entries are removed before their result is
     * answered.
     */
    public final ConcurrentHashMap sessions;
    /**
     * Holds ids whose confirmation activity started without an exception; soltarLaInstalacion can
     * keep these sessions alive.
     */
    public final ConcurrentHashMap.KeySetView sessionIds;
    public final InstallerLifecycleCallbacks lifecycleCallbacks;

    /**
     * Copied into each PendingInstall when an install request is accepted.
     */
    public int requestCode;

    /**
     * Copied into each PendingInstall and incremented by soltarLaInstalacion, so any copy taken
     * before a release no longer matches.
     */
    public int generation;

    /**
     * abrirLaConfirmacionGuardada opens a saved confirmation only while this is true, and
     * otherwise leaves it saved.
     */
    public boolean activityResumed;

    /**
     * A confirmation kept for later, matched against sessions by its sessionId; it is cleared once
     * opened, found stale, released or finished.
     */
    public SavedConfirmation pendingSession;

    public UpdateInstaller(MainActivity activity, Messenger messenger) {
        this.activity = activity;
        this.channel = new ChannelWrapper(messenger, "com.norvatec.app/actualizacion");
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.sessions = new ConcurrentHashMap();
        ConcurrentHashMap.KeySetView sessionIds = ConcurrentHashMap.newKeySet();
        this.sessionIds = sessionIds;
        this.lifecycleCallbacks = new InstallerLifecycleCallbacks(0, this);

        ChannelWrapper channel = this.channel;
        channel.setMethodCallHandler(this);
        Application application = activity.getApplication();
        InstallerLifecycleCallbacks lifecycleCallbacks = this.lifecycleCallbacks;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // The static reference is set last, after the handler and callbacks are registered;
        // dispose clears it only if it still points here.
        instance = this;
    }

    public final File cacheFolder() {
        try {
            File cacheDir = this.activity.getCacheDir();
            // The canonical form lets resolveApkFile compare parent folders by path even when the
            // cache path contains links or dot segments.
            File folder = new File(cacheDir, "actualizacion").getCanonicalFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new InstallException("fallo", "carpeta:no_se_creo");
            }
            return folder;
        } catch (Throwable thrown) {
            // Checked IOException and InstallException pass out unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public final File resolveApkFile(String path) throws IOException, InstallException {
        if (path == null || StringUtils.isBlank(path)) {
            throw new InstallException("fallo", "ruta:vacia");
        }
        // Canonicalizing first resolves dot segments, so a path like folder/../other/a.apk is
        // judged by where it really points.
        File file = new File(path).getCanonicalFile();
        File parentFile = file.getParentFile();
        File cacheFolder = this.cacheFolder();
        // Only files directly inside the update folder are accepted.
        if (!ObjectUtils.areEqual(parentFile, cacheFolder) || !file.isFile()) {
            throw new InstallException("fallo", "ruta:fuera_de_la_carpeta");
        }
        return file;
    }

    public final void runInBackground(MainThreadResult client, String str, Invokable work) {
        try {
            // The work, the result and the prefix go into one task on the single-thread executor,
            // so background requests run one at a time in arrival order.
            this.executor.execute(new BackgroundTask(work, client, str, 5));
        } catch (RejectedExecutionException e) {
            // Once dispose has shut the executor down, the call is answered here; with prefix
            // "instalar:" the message is "instalar:canal_soltado".
            client.error("fallo", str + "canal_soltado");
        }
    }

    /**
     * Checks run in a fixed order and the first failure throws: readable archive, same package
     * name, metadata number equal to expectedNumber, then a strictly higher version code.
     */
    public final void verifyApk(File apk, long expectedNumber) throws PackageManager.NameNotFoundException, InstallException {
        PackageManager packageManager = this.activity.getPackageManager();

        PackageInfo packageInfo;
        // API 33 added the flags-object overload; older releases take the int flag.
        if (Build.VERSION.SDK_INT >= 33) {
            String path = apk.getPath();
            packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
        } else {
            String path = apk.getPath();
            packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        }
        if (packageInfo == null) {
            throw new InstallException("fallo", "instalar:apk_ilegible");
        }

        Activity activity2 = this.activity;
        String packageName = activity2.getPackageName();
        if (!ObjectUtils.areEqual(packageInfo.packageName, packageName)) {
            throw new InstallException("fallo", "instalar:apk_de_otro_paquete");
        }

        ApplicationInfo applicationInfo = packageInfo.applicationInfo;

        Bundle bundle = applicationInfo != null ? applicationInfo.metaData : null;
        Integer number = VersionInfo.readNumber(bundle);
        // The Integer is widened to long before comparing, so metadata 7 matches expectedNumber
        // 7L; missing metadata yields null and is rejected.
        if (number == null || number != expectedNumber) {
            throw new InstallException("fallo", "instalar:apk_de_otro_numero");
        }

        Activity activity3 = this.activity;
        PackageInfo installedInfo = VersionInfo.packageInfo(activity3);
        long newCode = VersionInfo.versionCode(packageInfo);
        // Equal codes are rejected: installed 12 and archive 12 fails, only 13 or more passes.
        if (newCode <= VersionInfo.versionCode(installedInfo)) {
            throw new InstallException("fallo", "instalar:apk_no_es_mas_nueva");
        }
    }

    @Override
    public final void onMethodCall(CallInfo call, MethodResult resultCallback) throws PackageManager.NameNotFoundException {
        MainThreadResult client = new MainThreadResult(resultCallback, this.mainHandler);
        String str = call.method;
        if (str != null) {
            // The switch picks a case by hash and each case confirms with equals; a collision or
            // unknown name breaks out to notImplemented.
            switch (str.hashCode()) {
                case -2045986294: {
                    if (!str.equals("huellaDelArchivo")) {
                        break;
                    }

                    String ruta = (String) call.argument("ruta");
                    CaseTask task = new CaseTask(4, this, ruta);
                    Invokable reportErrors = new CaseTask(5, client, task);
                    // An empty prefix means a rejected task reports just "canal_soltado".
                    runInBackground(client, "", reportErrors);
                    return;
                }
                case -1996504344: {
                    if (!str.equals("carpetaDeLaDescarga")) {
                        break;
                    }

                    DelegatingTask folder = new DelegatingTask(5, this);
                    Invokable fetchFolder = new CaseTask(5, client, folder);
                    runInBackground(client, "", fetchFolder);
                    return;
                }
                case -1403068541: {
                    if (!str.equals("puedeInstalar")) {
                        break;
                    }

                    Activity activity = this.activity;
                    PackageManager packageManager = activity.getPackageManager();
                    // Answered on the calling thread without touching the executor.
                    boolean canRequest = packageManager.canRequestPackageInstalls();
                    client.success(canRequest);
                    return;
                }
                case -821811152: {
                    if (!str.equals("datosDeLaApp")) {
                        break;
                    }

                    Activity activity2 = this.activity;
                    PackageManager packageManager2 = activity2.getPackageManager();
                    String packageName = activity2.getPackageName();
                    PackageInfo pkg = VersionInfo.packageInfo(activity2);

                    ApplicationInfo applicationInfo;
                    if (Build.VERSION.SDK_INT >= 33) {
                        applicationInfo = packageManager2.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
                    } else {
                        // Used only for its metadata, from which both numero and canal are read.
                        applicationInfo = packageManager2.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    }

                    String versionName = pkg.versionName;
                    KeyValuePair entryVersionName = new KeyValuePair("nombreDeLaVersion", versionName);

                    Bundle metaData = applicationInfo.metaData;
                    Integer numero = VersionInfo.readNumber(metaData);
                    KeyValuePair entryNumero = new KeyValuePair("numero", numero);
                    KeyValuePair entryPaquete = new KeyValuePair("paquete", packageName);
                    List abis = ArrayUtils.asList(Build.SUPPORTED_ABIS);
                    KeyValuePair entryAbis = new KeyValuePair("abis", abis);
                    Long code = VersionInfo.versionCode(pkg);
                    KeyValuePair entryCode = new KeyValuePair("codigoDeVersion", code);
                    // canal is null when the installed app has no metadata bundle.
                    String canal = metaData != null ? metaData.getString("com.norvatec.app.CANAL") : null;
                    KeyValuePair entryCanal = new KeyValuePair("canal", canal);

                    // Six entries go back; numero and canal can be null, and abis lists the
                    // device's supported ABIs.
                    client.success(PairsToMap.mapOf(entryVersionName, entryNumero, entryPaquete, entryAbis, entryCode, entryCanal));
                    return;
                }
                case -524500321: {
                    if (!str.equals("hayConfirmacionGuardada")) {
                        break;
                    }

                    boolean saved;
                    SavedConfirmation pendingSession = this.pendingSession;
                    if (pendingSession != null) {
                        int key = pendingSession.sessionId;
                        ConcurrentHashMap sessions = this.sessions;
                        // Reports a saved confirmation only while its session still waits for a
                        // result; a stale one is not cleared here.
                        saved = sessions.containsKey((Integer) key);
                    } else {
                        saved = false;
                    }
                    client.success(saved);
                    return;
                }
                case 423815051: {
                    if (!str.equals("soltarLaInstalacion")) {
                        break;
                    }

                    // A missing tambienLasAbiertas argument counts as true, releasing every
                    // session.
                    boolean alsoOpen = true;

                    Boolean expected = (Boolean) call.argument("tambienLasAbiertas");
                    if (expected != null) {
                        alsoOpen = expected;
                    }
                    // Bumping generation and clearing the saved confirmation happen on the calling
                    // thread, before the background release starts.
                    this.generation++;
                    this.pendingSession = null;
                    // Sessions in this set are kept; all others are abandoned.
                    Set keep = alsoOpen ? Collections.emptySet() : CollectionUtils.toSet(this.sessionIds);

                    Invokable liberar = new ReleaseTask(this, keep, client, 0);
                    runInBackground(client, "soltar:", liberar);
                    return;
                }
                case 555125986: {
                    if (!str.equals("instalar")) {
                        break;
                    }

                    String instalarRuta = (String) call.argument("ruta");
                    String huella = (String) call.argument("huella");
                    Number number = (Number) call.argument("numero");

                    // A fractional number is truncated by longValue, so 3.7 becomes 3.
                    Long numero2 = null;
                    if (number != null) {
                        numero2 = number.longValue();
                    }

                    // The digest is checked before the number, so a request with both wrong
                    // reports only huella_sin_forma; the path is not checked here.
                    if (huella != null && sha256Pattern.matches(huella)) {
                        // Zero and negatives are rejected, like a missing number.
                        if (numero2 != null && numero2 > 0L) {
                            int myGeneration = this.generation;
                            int currentRequest = this.requestCode;
                            // Captures the current generation and request code, so later code can
                            // tell whether a release or newer request came after it.
                            PendingInstall pending = new PendingInstall(client, myGeneration, currentRequest);
                            Invokable r = new InstallTask(this, instalarRuta, numero2, huella, pending);
                            runInBackground(client, "instalar:", r);
                            return;
                        }
                        client.error("fallo", "instalar:numero_sin_forma");
                        return;
                    }
                    client.error("fallo", "instalar:huella_sin_forma");
                    return;
                }
                case 788900020: {
                    if (!str.equals("abrirElPermiso")) {
                        break;
                    }

                    try {
                        Activity activity3 = this.activity;
                        String packageName2 = activity3.getPackageName();
                        Uri parse = Uri.parse("package:" + packageName2);

                        // Opens the system screen where the user allows this package to install
                        // other apps.
                        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", parse);
                        activity3.startActivity(intent);
                        client.success(null);
                    } catch (Exception e2) {
                        // Only the exception's simple class name is sent back, e.g.
                        // "abrirElPermiso:ActivityNotFoundException".
                        client.error("fallo", "abrirElPermiso:" + e2.getClass().getSimpleName());
                    }
                    return;
                }
                case 913079022: {
                    if (!str.equals("abrirLaConfirmacionGuardada")) {
                        break;
                    }

                    boolean opened = false;
                    SavedConfirmation pendingSession2 = this.pendingSession;

                    if (pendingSession2 != null) {
                        int sessionId = pendingSession2.sessionId;
                        ConcurrentHashMap sessions2 = this.sessions;

                        // A session that has already finished drops its saved confirmation and
                        // answers false.
                        if (!sessions2.containsKey(sessionId)) {
                            this.pendingSession = null;
                        } else if (this.activityResumed) {
                            this.pendingSession = null;
                            // The saved confirmation is cleared before starting so it cannot be
                            // opened twice.
                            startConfirmation(sessionId, pendingSession2.intent);
                            opened = true;
                        }
                    }

                    client.success(opened);
                    return;
                }
                default:
                    break;
            }
        }
        resultCallback.notImplemented();
    }

    public final void startConfirmation(int id, Intent intent) {
        try {
            this.activity.startActivity(intent);
            // The id is recorded only after startActivity returns without an exception.
            this.sessionIds.add(id);
        } catch (Exception e2) {
            // Without a confirmation screen every pending install fails.
            Set set = this.sessions.keySet();
            // Iterates over a copied list of keys while the loop removes entries from the map.
            Iterable snapshot = CollectionUtils.toList(set);
            Iterator it = snapshot.iterator();

            while (it.hasNext()) {
                Object next = it.next();
                int sessionId = ((Number) next).intValue();
                Integer key = sessionId;
                ConcurrentHashMap sessions = this.sessions;
                // A null return means another path already removed and answered that session, so
                // it is skipped.
                PendingInstall pending = (PendingInstall) sessions.remove(key);

                if (pending == null) {
                    continue;
                }
                String str = "confirmar:" + e2.getClass().getSimpleName();
                // Every waiting install fails with the same message, not only the one whose screen
                // failed.
                pending.result.error("fallo", str);
            }
        }
    }

    public final void abandonSessions(final PackageInstaller packageInstaller, final String reason, Set keep) {
        // Only sessions this app created are visited, whether or not the sessions map tracks them.
        Iterator<PackageInstaller.SessionInfo> iterator = packageInstaller.getMySessions().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }

            final int sessionId = iterator.next().getSessionId();

            PendingInstall pending = (PendingInstall) this.sessions.remove(Integer.valueOf(sessionId));
            if (pending != null) {
                // The waiting result is cancelled even for sessions in keep; keep only spares the
                // installer session and its sessionIds entry.
                pending.result.error("cancelada", reason);
            }

            if (!keep.contains(sessionId)) {
                this.sessionIds.remove(sessionId);
                try {
                    // Abandoning is best effort; an exception here is ignored so the loop goes on
                    // to the next session.
                    packageInstaller.abandonSession(sessionId);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Static and given the installer explicitly, it clears a matching saved confirmation, forgets
     * the id, then answers the waiting result once.
     */
    public static final void finishSession(UpdateInstaller installer, int id, int status) {
        SavedConfirmation session = installer.pendingSession;

        if (session != null) {
            int sessionId = session.sessionId;
            if (sessionId == id) {
                installer.pendingSession = null;
            }
        }

        installer.sessionIds.remove(id);

        ConcurrentHashMap sessions = installer.sessions;
        PendingInstall pending = (PendingInstall) sessions.remove(Integer.valueOf(id));

        if (pending != null) {
            MainThreadResult client = pending.result;
            // STATUS_SUCCESS answers null; STATUS_FAILURE_ABORTED (3) answers "cancelada" with
            // "instalar:estado:3"; any other status answers "fallo" with its number.
            if (status == PackageInstaller.STATUS_SUCCESS) {
                client.success(null);
                return;
            } else if (status == PackageInstaller.STATUS_FAILURE_ABORTED) {
                client.error("cancelada", "instalar:estado:" + status);
                return;
            } else {
                client.error("fallo", "instalar:estado:" + status);
                return;
            }
        }
    }

    public final void dispose() {
        // Detaching the handler first stops new calls from arriving while pending work is failed.
        this.channel.setMethodCallHandler(null);
        Application application = this.activity.getApplication();
        InstallerLifecycleCallbacks callbacks = this.lifecycleCallbacks;
        application.unregisterActivityLifecycleCallbacks(callbacks);

        if (instance == this) {
            instance = null;
        }

        this.pendingSession = null;
        this.sessionIds.clear();

        ConcurrentHashMap sessions = this.sessions;
        Set set = sessions.keySet();
        // Keys are copied so entries can be removed while looping; a null remove means the result
        // was already answered.
        Iterable snapshot = CollectionUtils.toList(set);
        Iterator it = snapshot.iterator();

        while (it.hasNext()) {
            Object key = it.next();
            Integer intKey = ((Number) key).intValue();
            PendingInstall pending = (PendingInstall) sessions.remove(intKey);

            if (pending == null) {
                continue;
            }
            String reason = "instalar:canal_soltado";
            pending.result.error("fallo", reason);
        }

        ExecutorService executor = this.executor;
        // Shut down last: queued tasks may still finish, but later runInBackground calls are
        // rejected and answered with "canal_soltado".
        executor.shutdown();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
