/*
 * Three static reads about the running app: an Integer under a fixed meta-data key, the
 * PackageInfo of its own package, and its version code as a long on every API level.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/** Reads this app's version: its package info, its version code and the update number in its meta-data. */
public final class VersionInfo {
    public static final String NUMBER_KEY = "com.norvatec.app.NUMERO";

    /** The integer meta-data value, or null when there is no bundle or no integer under the key. */
    public static Integer readNumber(Bundle metaData) {
        Object value = metaData != null ? metaData.get(NUMBER_KEY) : null;
        // A value of another type under the key, such as a String, also gives null.
        return value instanceof Integer ? (Integer) value : null;
    }

    public static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 ask for the basic package info only; a package that is not found makes
        // getPackageInfo throw NameNotFoundException.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static long versionCode(PackageInfo info) {
        // getLongVersionCode exists from API 28 on; older releases have only the int versionCode,
        // which is widened to long here.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }
}
