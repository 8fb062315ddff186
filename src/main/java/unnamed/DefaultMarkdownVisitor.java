/*
 * Base visitor that only stores the configuration, render properties and output builder in final
 * public fields, fixed for the visitor's life and open to subclasses and callers.
 */
package unnamed;

/**
 * Markdown visitor holding the configuration, render properties and output it renders with.
 */
public class DefaultMarkdownVisitor implements MarkdownVisitor {
    public final RenderConfiguration configuration;
    public final RenderProperties renderProps;
    public final SpannableOutput builder;

    public DefaultMarkdownVisitor(RenderConfiguration configuration, RenderProperties renderProps, SpannableOutput builder) {
        this.configuration = configuration;
        this.renderProps = renderProps;
        this.builder = builder;
    }
}
