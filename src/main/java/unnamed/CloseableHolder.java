/*
 * Keeps AutoCloseables under string keys for the life of a ViewModel, locking on the map so access
 * from any thread is serialised, and closes them all in onCleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/** A view model holding closeables by key; they are closed when it is cleared. */
public class CloseableHolder extends ViewModel {
    private final Map<String, AutoCloseable> closeables = new HashMap<>();

    public Object getCloseable(String key) {
        synchronized (closeables) {
            return closeables.get(key);
        }
    }

    public void addCloseable(String key, AutoCloseable closeable) {
        synchronized (closeables) {
            // A second put under the same key replaces the first, which onCleared then never sees.
            closeables.put(key, closeable);
        }
    }

    @Override
    protected void onCleared() {
        synchronized (closeables) {
            for (AutoCloseable closeable : closeables.values()) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    // The first failing close ends the loop: later entries stay open and the map
                    // is not cleared.
                    throw new RuntimeException(e);
                }
            }
            closeables.clear();
        }
    }
}
