package unnamed;

/** A huella failure answered to Dart with its own channel code and message. */
public final class KeyStoreException2 extends Exception {
    public final String code;

    public KeyStoreException2(String code, String message) {
        super(message);
        this.code = code;
    }
}
