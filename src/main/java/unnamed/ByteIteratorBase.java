/*
 * Lets subclasses supply only nextByte() and hasNext(), while the boxed next() that Iterator
 * requires always delegates to nextByte().
 */
package unnamed;

import com.google.protobuf.ByteString;

/** An iterator over a byte string's bytes; next() boxes nextByte(). */
public abstract class ByteIteratorBase implements ByteString.ByteIterator {
    /** mergeId tells apart the iterator kinds sharing this base. */
    public ByteIteratorBase(int mergeId) {
    }

    @Override
    public final Byte next() {
        return nextByte();
    }
}
