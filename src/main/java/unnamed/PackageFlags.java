/*
 * Builds the PackageInfoFlags object that the API 33 PackageManager overloads take, here with no
 * flags set.
 */
package unnamed;

import android.content.pm.PackageManager;

/** Package-info flags for the API 33 overloads. */
public final class PackageFlags {
    /** The plain package info, the same as flags 0 below API 33. */
    public static PackageManager.PackageInfoFlags all() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
