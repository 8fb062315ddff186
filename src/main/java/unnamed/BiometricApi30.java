/*
 * Wraps three API 30 calls so that key generation, the prompt and the availability check all name
 * the same strong-biometric class and nothing weaker.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/** API 30 calls that require strong biometrics (class 3, BIOMETRIC_STRONG = 15). */
public final class BiometricApi30 {
    private BiometricApi30() {
    }

    /** Timeout 0: every use of the key needs a fresh strong biometric. */
    public static void setBiometricStrongParameters(KeyGenParameterSpec.Builder builder) {
        builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG);
    }

    /**
     * Limits the prompt to strong biometrics, matching what the key demands, so a device
     * credential is not offered instead.
     */
    public static void setBiometricStrongAuthenticators(BiometricPrompt.Builder builder) {
        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /**
     * Returns the manager's status code unchanged, for callers to compare with BiometricManager's
     * success and error constants.
     */
    public static int canAuthenticateBiometricStrong(BiometricManager manager) {
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }
}
