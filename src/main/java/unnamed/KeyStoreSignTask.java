/*
 * Background step of a biometric signing flow. It loads the private key under alias from the
 * Android key store and initializes a SHA256withECDSA Signature with it. It then posts a
 * SignTaskRunnable to the plugin's main-thread handler, carrying that signature with the payload,
 * request id, prompt text, cancel signal and callback; no signing happens here. Key failures
 * become HuellaException. An unrecoverable, missing, non-private or permanently invalidated key is
 * deleted first and reported as "llaveInvalidada". An unauthenticated user or another invalid key
 * is reported as "fallo", and the key is kept.
 */
package unnamed;

import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;

public final class KeyStoreSignTask implements Invokable {

    public final BiometricHuellaPlugin manager;

    public final String alias;

    public final byte[] payload;

    public final String requestId;

    public final String promptText;

    public final CancellationSignal cancelSignal;

    public final MainThreadResult callback;

    public KeyStoreSignTask(BiometricHuellaPlugin manager, String alias, byte[] payload, String requestId, String promptText, CancellationSignal cancelSignal, MainThreadResult callback) {
        this.manager = manager;
        this.alias = alias;
        this.payload = payload;
        this.requestId = requestId;
        this.promptText = promptText;
        this.cancelSignal = cancelSignal;
        this.callback = callback;
    }

    // Loads the key from the Android key store, prepares the signature and hands it to the main thread.
    @Override
    public final Object invoke() {
        try {
            String alias = this.alias;
            PrivateKey privateKey;
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                privateKey = null;
                // The key store must be loaded before getKey; null means no load parameters.
                keyStore.load(null);
                // getKey returns null when the alias is absent, which leaves privateKey null.
                Key key = keyStore.getKey(alias, null);
                // A key of another kind, such as a secret key, also leaves privateKey null and is
                // treated as missing.
                if (key instanceof PrivateKey) {
                    privateKey = (PrivateKey) key;
                }
            } catch (UnrecoverableKeyException e) {
                BiometricHuellaPlugin.deleteKey(alias);
                throw new HuellaException("llaveInvalidada", "UnrecoverableKeyException");
            }
            if (privateKey == null) {
                BiometricHuellaPlugin.deleteKey(alias);
                throw new HuellaException("llaveInvalidada","sin_llave");
            }
            Signature signature = Signature.getInstance("SHA256withECDSA");
            try {
                // The two specific catches below must come before InvalidKeyException, because
                // both are its subclasses.
                signature.initSign(privateKey);
            } catch (KeyPermanentlyInvalidatedException e) {
                BiometricHuellaPlugin.deleteKey(alias);
                throw new HuellaException("llaveInvalidada", "KeyPermanentlyInvalidatedException");
            } catch (UserNotAuthenticatedException e) {
                throw new HuellaException("fallo", "firmar:UserNotAuthenticatedException");
            } catch (InvalidKeyException e) {
                // The reason is "firmar:" plus the exception's simple class name.
                throw new HuellaException("fallo", "firmar:".concat(e.getClass().getSimpleName()));
            }
            BiometricHuellaPlugin manager = this.manager;
            manager.mainHandler.post(new SignTaskRunnable(manager, signature, payload, requestId, promptText, cancelSignal, callback));
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // Lets HuellaException and checked key store errors escape unchanged from invoke,
            // which declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
