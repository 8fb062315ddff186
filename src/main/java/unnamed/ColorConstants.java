/*
 * Holds one shared okio ByteString, decoded once at class load from a fixed hex string.
 */
package unnamed;

import okio.ByteString;

public abstract class ColorConstants {
    public static final ByteString DEFAULT_COLOR;

    static {
        ByteString defaults = ByteString.EMPTY;
        DEFAULT_COLOR = ByteString.decodeHex("000000ffff");
    }
}
