/*
 * Tags and values are kept in two parallel arrays filled up to count, and both grow together. add
 * clears the memoized size and throws once mutable is false. equals and hashCode look only at the
 * filled prefix, so spare capacity never changes them.
 */
package unnamed;

import java.util.Arrays;

/** A message's fields that its schema does not know: tags and values, in arrival order. */
public final class UnknownFieldSet {
    public boolean mutable = true;
    /** The serialized size, or -1 until computed. */
    public int memoizedSize = -1;
    public int count;
    public int[] tags = new int[8];
    public Object[] values = new Object[8];

    public void add(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        // Both arrays double together, so index i always pairs tags[i] with values[i]; for
        // example, the ninth add grows them from 8 to 16.
        if (count == tags.length) {
            tags = Arrays.copyOf(tags, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        tags[count] = tag;
        values[count++] = value;
        // Resets the cached size because the new field changes it.
        memoizedSize = -1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) o;
        return count == other.count && Arrays.equals(tags, 0, count, other.tags, 0, count)
                && Arrays.equals(values, 0, count, other.values, 0, count);
    }

    @Override
    public int hashCode() {
        // Hashes only the first count entries, which matches equals comparing only those.
        return 31 * Arrays.hashCode(Arrays.copyOf(tags, count)) + Arrays.hashCode(Arrays.copyOf(values, count));
    }
}
