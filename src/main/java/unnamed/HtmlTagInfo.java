/*
 * start and end bound the output text the tag covers.
 */
package unnamed;

import java.util.List;

/**
 * An HTML tag found in markdown and the range of output text it covers. A block tag has
 * children; an inline one has none.
 */
public class HtmlTagInfo {
    public final String name;
    public final int start;
    public final int end;
    public final List<HtmlTagInfo> children;

    public HtmlTagInfo(String name, int start, int end, List<HtmlTagInfo> children) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.children = children;
    }

    public boolean isBlock() {
        // A tag is a block exactly when children is non-null; an empty list still makes it a
        // block.
        return children != null;
    }

    public HtmlTagInfo asBlock() {
        // Returns the same object without checking isBlock.
        return this;
    }
}
