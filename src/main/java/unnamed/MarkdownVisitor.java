package unnamed;

/**
 * Visitor of a markdown document while it is rendered into spans.
 */
public interface MarkdownVisitor {
}
