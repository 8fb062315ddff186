package unnamed;

import androidx.core.util.Consumer;

/** A consumer of one value. */
public interface ValueConsumer extends Consumer<Object> {
}
