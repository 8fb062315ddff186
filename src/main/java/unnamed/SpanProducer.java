/*
 * A one-method interface that returns a span, an array of spans, or null for the given
 * configuration and properties.
 */
package unnamed;

/**
 * Creates the span, or an array of spans, for one markdown node.
 */
public interface SpanProducer {
    Object createSpan(RenderConfiguration configuration, RenderProperties props);
}
