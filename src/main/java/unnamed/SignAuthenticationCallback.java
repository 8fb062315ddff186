/*
 * A prompt callback. On success it feeds data into the Signature the prompt unlocked and answers
 * with the signature bytes; on an error it maps the error to a code. MainThreadResult answers
 * once, so any answer after the first is dropped.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.security.Signature;
import java.security.SignatureException;

/**
 * Signs the data once the user is authenticated, with the signer the prompt unlocked. A single
 * failed attempt keeps the prompt open and answers nothing.
 */
public final class SignAuthenticationCallback extends BiometricPrompt.AuthenticationCallback {
    public final MainThreadResult result;
    public final Signature signature;
    public final byte[] data;

    public SignAuthenticationCallback(CancellationSignal signal, MainThreadResult result, Signature signature,
            BiometricHuellaPlugin plugin, byte[] data) {
        this.result = result;
        this.signature = signature;
        this.data = data;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authResult) {
        try {
            // update must come before sign; the bytes that sign returns are the success value sent
            // to the Dart side.
            signature.update(data);
            result.success(signature.sign());
        } catch (SignatureException e) {
            // A signing failure answers "fallo" with a fixed message, so the exception text is not
            // sent.
            result.error("fallo", "firmar:SignatureException");
        }
    }

    /**
     * The user's cancel or the negative button is "cancelada"; the system's cancel is
     * "cerradaPorElSistema"; any other error is "fallo".
     */
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // For example, BIOMETRIC_ERROR_NEGATIVE_BUTTON gives "cancelada", BIOMETRIC_ERROR_CANCELED
        // gives "cerradaPorElSistema", and a lockout gives "fallo".
        String code = errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
                || errorCode == BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON ? "cancelada"
                : errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED ? "cerradaPorElSistema" : "fallo";
        // The message carries the raw platform code after "firmar:error_", so callers can tell
        // apart errors that share the "fallo" code.
        result.error(code, "firmar:error_" + errorCode);
    }
}
