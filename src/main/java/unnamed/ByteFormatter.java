/*
 * Renders a byte as two hex digits, read as unsigned: -1 gives "ff", 10 gives "0a".
 */
package unnamed;

/** Formats one byte as two lowercase hex digits. */
public final class ByteFormatter {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    public CharSequence invoke(byte value) {
        return String.format("%02x", value);
    }
}
