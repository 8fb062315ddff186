/*
 * Only one cipher remains. fromName maps two older names onto it and otherwise defers to valueOf,
 * which throws for unknown or null names.
 */
package unnamed;

public enum StorageCipherType {
    AES_GCM_NoPadding;

    final int minVersionCode = 23;
    StorageCipher storageCipher;

    public static StorageCipherType fromName(String str) {
        // Older cipher names all map to the remaining cipher
        if ("AES_GCM_NoPadding_BIOMETRIC".equals(str)) {
            return AES_GCM_NoPadding;
        }
        if ("AES_CBC_PKCS7Padding".equals(str)) {
            return AES_GCM_NoPadding;
        }
        return valueOf(str);
    }
}
