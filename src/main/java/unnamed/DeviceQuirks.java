/*
 * Detects one device: Samsung must be the manufacturer or the brand (case ignored), and the device
 * name must match m55xq.
 */
package unnamed;

import android.os.Build;

public abstract class DeviceQuirks {
    public static boolean isSamsungM55xq() {
        if (!Build.MANUFACTURER.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) {
            return false;
        }
        if (!TextUtil.matches(Build.DEVICE, "m55xq")) {
            return false;
        }
        return true;
    }
}
