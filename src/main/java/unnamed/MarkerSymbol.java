/*
 * A named marker whose toString wraps the name in angle brackets, so "FOO" prints as <FOO>.
 */
package unnamed;

/** A unique marker object, shown by its name. */
public final class MarkerSymbol {
    public final String symbol;

    /** mergeId tells apart the classes merged into this one. */
    public MarkerSymbol(String symbol, int mergeId) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
