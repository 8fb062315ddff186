/*
 * A lookup table from tag name to handler; the map is mutable and filled by whoever registers
 * handlers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders the HTML tags of a markdown document with the handler registered for each tag name.
 */
public class HtmlRenderer {
    public final Map<String, HtmlTagHandler> handlers = new HashMap<>();
}
