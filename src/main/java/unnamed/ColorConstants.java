package unnamed;

public abstract class ColorConstants {
    public static final HexBytes DEFAULT_COLOR;

    static {
        HexBytes defaults = HexBytes.DEFAULT;
        // This value is parsed once, when the class loads.
        DEFAULT_COLOR = HexParser.parse("000000ffff");
    }
}
