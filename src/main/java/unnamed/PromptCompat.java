/*
 * Static helpers that create the platform BiometricPrompt builder and a CryptoObject around a
 * Signature. The class has no instances, and prepare does nothing.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

/** BiometricPrompt calls (API 28) kept apart from the plugin. */
public final class PromptCompat {
    private PromptCompat() {
    }

    /** Nothing to set up on the platform prompt. */
    public static void prepare() {
    }

    public static BiometricPrompt.Builder newBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    /**
     * Wrapping the Signature ties it to the prompt, so that the same object signs in the success
     * callback.
     */
    public static BiometricPrompt.CryptoObject newCryptoObject(Signature signature) {
        return new BiometricPrompt.CryptoObject(signature);
    }
}
