/*
 * Maps each CertificateError ordinal to a fixed case number from 1 to 7, so a switch over the enum
 * can use stable int labels. The static block fills the table once, when the class loads.
 */
package unnamed;

/** Switch indices for {@link CertificateError} constants. */
public abstract class CertificateStatusMap {
    /**
     * Sized by the enum's constant count; a slot that is never assigned stays 0, which no case
     * label uses.
     */
    public static final int[] $SwitchMap$unnamed$CertificateError = new int[CertificateError.values().length];

    static {
        // Each assignment is guarded on its own, so a constant absent at runtime raises
        // NoSuchFieldError, is skipped, and the other entries are still filled.
        try {
            $SwitchMap$unnamed$CertificateError[CertificateError.DATE_INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateError[CertificateError.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateError[CertificateError.ID_MISMATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateError[CertificateError.INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateError[CertificateError.NOT_YET_VALID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateError[CertificateError.UNTRUSTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertificateError[CertificateError.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
