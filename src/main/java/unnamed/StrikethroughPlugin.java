/*
 * Handles the "s" and "del" HTML tags. It renders block children first, then sets a strike-through
 * span from tag.start to tag.end on the visitor's builder. When the commonmark Strikethrough class
 * loads, the span comes from the factory configured for it. Otherwise the span is a plain
 * StrikethroughSpan.
 */
package unnamed;

import android.text.style.StrikethroughSpan;

import java.util.Arrays;
import java.util.Collection;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;

public final class StrikethroughPlugin extends HtmlTagHandler {
    public static final boolean strikethroughAvailable;

    // Uses the commonmark strikethrough span factory only when that extension is on the classpath.
    static 
    {
        boolean available = false;
        try 
        {
            // Catching Throwable means a missing class and a linkage error both just leave the
            // flag false.
            Class.forName("org.commonmark.ext.gfm.strikethrough.Strikethrough");
            available = true;
        } catch (Throwable throwable) {
        }
        strikethroughAvailable = available;
    }

    public static Object createStrikethroughSpan(MarkdownVisitor visitor) {
        // The visitor must be a DefaultMarkdownVisitor, or the cast throws ClassCastException.
        RenderConfiguration configuration = ((DefaultMarkdownVisitor) visitor).configuration;
        SpanProducer producer = configuration.spanFactories.factoryFor(Strikethrough.class);
        if (producer == null) {
            // With no factory registered for Strikethrough, the span value is null.
            return null;
        }
        return producer.createSpan(configuration, ((DefaultMarkdownVisitor) visitor).renderProps);
    }

    @Override 
    public final void handle(MarkdownVisitor visitor, HtmlRenderer renderer, HtmlTagInfo tag) {
        // Only block tags have their children visited here.
        if (tag.isBlock()) HtmlTagHandler.visitChildren(visitor, renderer, tag.asBlock());
        SpannableOutput.setSpans(
            ((DefaultMarkdownVisitor) visitor).builder,
            strikethroughAvailable ? createStrikethroughSpan(visitor) : new StrikethroughSpan(),
            tag.start,
            tag.end
        );
    }

    @Override 
    public final Collection supportedTags() {
        return Arrays.asList("s", "del");
    }
}
