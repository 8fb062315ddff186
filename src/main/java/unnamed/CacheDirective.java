/*
 * Two cache directives, NO_CACHE and NO_STORE, carrying the integer index 1 and 2.
 */
package unnamed;

public enum CacheDirective {
    NO_CACHE(1),
    NO_STORE(2);

    final int index;

    private CacheDirective(int idx) {
        this.index = idx;
    }
}
