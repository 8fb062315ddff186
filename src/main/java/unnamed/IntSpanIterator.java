/*
 * Walks start up to end - 1 without boxing through nextInt; next() boxes the same value.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator of an IntSpan; callers read the public field hasMore. */
public final class IntSpanIterator implements Iterator<Integer> {
    public final int end;
    public boolean hasMore;
    public int next;

    public IntSpanIterator(int start, int end) {
        this.end = end;
        this.next = start;
        // Example: start 2, end 4 yields 2 and then 3, after which hasMore is false.
        this.hasMore = start < end;
    }

    public int nextInt() {
        if (!this.hasMore) {
            throw new NoSuchElementException();
        }
        // next never exceeds end, so the increment cannot overflow.
        int value = this.next++;
        this.hasMore = this.next < this.end;
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
