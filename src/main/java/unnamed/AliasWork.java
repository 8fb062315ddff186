/*
 * Background job on the Android Keystore. The credential id is turned into an alias once at
 * construction, and invoke then checks or deletes the key under that alias.
 */
package unnamed;

import java.security.KeyStore;

/**
 * Keystore work on one credential id, picked by tag: 0 tells whether its key exists, 1 deletes it.
 * An id without an alias counts as a missing key.
 */
public final class AliasWork implements Invokable {
    public final String alias;
    public final int tag;

    public AliasWork(BiometricHuellaPlugin plugin, String credentialId, int tag) {
        this.alias = BiometricHuellaPlugin.aliasFor(credentialId);
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        try {
            if (tag == 0) {
                if (alias == null) {
                    return false;
                }
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // An AndroidKeyStore must be loaded, here with null parameters, before its aliases
                // can be queried.
                keyStore.load(null);
                return keyStore.containsAlias(alias);
            }
            // Every tag other than 0 deletes. With no alias there is nothing to delete, and Unit
            // is still returned.
            if (alias != null) {
                BiometricHuellaPlugin.deleteKey(alias);
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception leave invoke without a throws
        // clause. The declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
