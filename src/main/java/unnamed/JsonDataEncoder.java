/*
 * Holds the settings object it was built from, unchanged.
 */
package unnamed;

/** A JSON data encoder, holding the settings it was built from. */
public final class JsonDataEncoder {
    public final Object settings;

    public JsonDataEncoder(Object settings) {
        this.settings = settings;
    }
}
