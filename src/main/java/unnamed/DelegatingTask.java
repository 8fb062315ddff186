/*
 * One Invokable for two actions chosen by tag: tag 5 returns the installer's cache folder path,
 * and any other tag starts the document picker and returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/** Tag 5: the update folder's path (carpetaDeLaDescarga). Tag 6: opens the system file picker (elegirArchivo). */
public final class DelegatingTask implements Invokable {
    public static final int REQUEST_PICK_FILE = 7301;
    public final int tag;
    public final Object target;

    public DelegatingTask(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (tag == 5) {
            return ((UpdateInstaller) target).cacheFolder().getPath();
        }
        // Any tag other than 5 lands here, so target must be a CameraSelectorPlugin whose activity
        // is an Activity, or the casts throw.
        CameraSelectorPlugin plugin = (CameraSelectorPlugin) target;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, CameraSelectorPlugin.allowedMimeTypes);
        // MainActivity.onActivityResult answers the pending request for this code.
        try {
            ((Activity) plugin.activity).startActivityForResult(intent, REQUEST_PICK_FILE);
        } catch (ActivityNotFoundException | SecurityException e) {
            // If no app can open documents or the start is refused, the pending request ends at
            // once with status "fallo".
            plugin.finishWithStatus("fallo");
        }
        return null;
    }
}
