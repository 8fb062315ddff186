/*
 * A single-method interface, so a lambda can implement it.
 */
package unnamed;

import android.os.Bundle;

/** Receives named events with their parameters. */
public interface EventDispatcher {
    void dispatchEvent(String name, Bundle params);
}
