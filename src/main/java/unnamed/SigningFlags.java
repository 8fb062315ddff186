/*
 * Builds the API 33 PackageInfoFlags with GET_SIGNING_CERTIFICATES, so that package lookups
 * include signing certificates.
 */
package unnamed;

import android.content.pm.PackageManager;

/** Package lookup flags as an object, the form API 33 takes. */
public final class SigningFlags {
    private SigningFlags() {
    }

    public static PackageManager.PackageInfoFlags forApi33() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }
}
