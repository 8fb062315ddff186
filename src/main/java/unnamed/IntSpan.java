/*
 * Iterable over a half-open range; when start is at least end, iteration yields nothing.
 */
package unnamed;

import java.util.Iterator;

/** A half-open run of ints [start, end), like Kotlin's IntRange from until. */
public final class IntSpan implements Iterable<Integer> {
    public final int start;
    public final int end;

    public IntSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator<Integer> iterator() {
        // Each call returns a fresh iterator, so the span can be iterated any number of times.
        return new IntSpanIterator(this.start, this.end);
    }
}
