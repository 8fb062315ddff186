/*
 * Runs one of two keystore tasks, chosen by taskId. Task 0 returns the SHA-256 digest of the app's
 * current signing certificate. Any other value creates a signing key pair under a random
 * credential id and returns a map holding that id and the public key's x and y coordinates. Both
 * paths need API 28 or later and report expected problems as HuellaException codes. Every
 * throwable leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.security.keystore.StrongBoxUnavailableException;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;

public final class PasskeyRegistrationTask implements Invokable {
    /**
     * 0 selects the certificate digest; every other value selects key creation.
     */
    public final int taskId;
    public final BiometricHuellaPlugin keyStore;

    public PasskeyRegistrationTask(BiometricHuellaPlugin biometricHuellaPlugin, int i) {
        this.taskId = i;
        this.keyStore = biometricHuellaPlugin;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.taskId) {
                case 0:
                    // SHA-256 digest of the newest signing certificate of this app
                    if (Build.VERSION.SDK_INT < 28) {
                        throw new HuellaException("fallo", "android_8");
                    }
                    Context context = this.keyStore.activity;
                    PackageManager packageManager = context.getPackageManager();
                    // From API 33 the flags are passed as an object instead.
                    SigningInfo signingInfo = (Build.VERSION.SDK_INT >= 33 ? packageManager.getPackageInfo(context.getPackageName(), SigningFlags.forApi33()) : packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)).signingInfo;
                    if (signingInfo == null) {
                        throw new HuellaException("fallo", "huellaDelCertificado:sin_firma");
                    }
                    // With several signers no single certificate history can be chosen, so this
                    // case is refused.
                    if (signingInfo.hasMultipleSigners()) {
                        throw new HuellaException("fallo", "huellaDelCertificado:varios_firmantes");
                    }
                    Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                    // A null history and an empty history both lead to the sin_firma error below.
                    Signature signature = signingCertificateHistory == null ? null : signingCertificateHistory.length == 0 ? null : signingCertificateHistory[signingCertificateHistory.length - 1];
                    if (signature == null) {
                        throw new HuellaException("fallo", "huellaDelCertificado:sin_firma");
                    }
                    byte[] byteArray = signature.toByteArray();
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(byteArray);
                    return digest;
                default:
                    if (Build.VERSION.SDK_INT < 28) {
                        throw new HuellaException("fallo", "android_8");
                    }
                    BiometricHuellaPlugin biometricHuellaPlugin = this.keyStore;
                    SecureRandom secureRandom = new SecureRandom();
                    // 32 random bytes give a 43-character id: 256 bits divided into 6-bit
                    // characters rounds up to 43 when there is no padding.
                    byte[] randomBytes = new byte[32];
                    secureRandom.nextBytes(randomBytes);
                    // URL-safe, unpadded, without line breaks
                    String credentialId = Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                    // Embedding a fresh 256-bit random id keeps aliases from colliding across
                    // registrations.
                    String alias = Errors.concat("norvatec.huella.", credentialId);
                    boolean hasStrongBox = biometricHuellaPlugin.activity.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore");
                    KeyPair keyPair;
                    try {
                        // StrongBox is tried only when the device advertises it; a
                        // StrongBoxUnavailableException retries the same alias without StrongBox.
                        if (hasStrongBox) {
                            try {
                                keyPair = BiometricHuellaPlugin.generateSigningKey(alias, true);
                            } catch (StrongBoxUnavailableException unused) {
                                keyPair = BiometricHuellaPlugin.generateSigningKey(alias, false);
                            }
                        } else {
                            keyPair = BiometricHuellaPlugin.generateSigningKey(alias, false);
                        }
                    } catch (Exception e) {
                        BiometricHuellaPlugin.deleteKey(alias);
                        throw new HuellaException("fallo", "crearLlave:" + e.getClass().getSimpleName());
                    }
                    KeyValuePair[] pairs = new KeyValuePair[3];
                    PublicKey publicKey = keyPair.getPublic();
                    // The cast expects generateSigningKey to return an elliptic-curve key; any
                    // other type fails here and is rethrown.
                    ECPublicKey ecPublicKey = (ECPublicKey) publicKey;
                    pairs[0] = new KeyValuePair("credentialId", credentialId);
                    BigInteger affineX = ecPublicKey.getW().getAffineX();
                    // x and y are the public point's affine coordinates, each converted with
                    // toFixedLengthBytes.
                    pairs[1] = new KeyValuePair("x", BiometricHuellaPlugin.toFixedLengthBytes(affineX));
                    BigInteger affineY = ecPublicKey.getW().getAffineY();
                    pairs[2] = new KeyValuePair("y", BiometricHuellaPlugin.toFixedLengthBytes(affineY));
                    return PairsToMap.mapOf(pairs);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException or NoSuchAlgorithmException pass
            // through unwrapped, even though invoke declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
