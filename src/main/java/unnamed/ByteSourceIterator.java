/*
 * Yields the bytes of a ByteString one at a time from index 0, advancing position on each
 * nextByte; hasNext turns false once position reaches the size read at construction.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ByteSourceIterator extends ByteIteratorBase {

    public final ByteString source;
    public int position;
    public final int size;

    public ByteSourceIterator(ByteString source) {
        super(4);
        this.source = source;
        this.position = 0;
        this.size = source.size();
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        if (i < this.size) {
            this.position = i + 1;
            return this.source.byteAt(i);
        }
        // Reached only when the bytes are exhausted; position stays at size.
        IndexedFunction.throwNoSuchElement();
        return (byte)0;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
