/*
 * Handlers are looked up by tag name in the renderer's map, and a block handler can recurse
 * through visitChildren.
 */
package unnamed;

import java.util.Collection;

/**
 * Turns one kind of HTML tag found in markdown into spans.
 */
public abstract class HtmlTagHandler {
    public abstract void handle(MarkdownVisitor visitor, HtmlRenderer renderer, HtmlTagInfo tag);

    public abstract Collection supportedTags();

    /**
     * Hands each nested tag of the block to the handler the renderer has for its name.
     */
    public static void visitChildren(MarkdownVisitor visitor, HtmlRenderer renderer, HtmlTagInfo block) {
        // Only direct children are visited, and children with no registered handler are skipped
        // silently. The block must have non-null children, which means isBlock() is true;
        // otherwise the loop throws NullPointerException.
        for (HtmlTagInfo child : block.children) {
            HtmlTagHandler handler = renderer.handlers.get(child.name);
            if (handler != null) {
                handler.handle(visitor, renderer, child);
            }
        }
    }
}
