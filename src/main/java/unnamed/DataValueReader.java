/*
 * Adapts a DataInput to the value-reader interface for byte, short, int and long, each read in the
 * input's big-endian order; all other reads are left to the base class.
 */
package unnamed;

import java.io.DataInput;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Reads whole numbers one after another from binary input (big-endian); other values it cannot read. */
public final class DataValueReader extends AbstractValueReader {
    public final DataInput input;

    public DataValueReader(DataInput input) {
        this.input = input;
    }

    @Override
    public byte readByte() {
        try {
            return input.readByte();
        } catch (IOException e) {
            // IOException, including EOFException when the input runs out, becomes
            // UncheckedIOException because the overridden methods declare no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public short readShort() {
        try {
            return input.readShort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public int readInt() {
        try {
            return input.readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public long readLong() {
        try {
            return input.readLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
