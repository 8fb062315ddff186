package unnamed;

import androidx.lifecycle.Observer;

/** A LiveData observer of any value. */
public interface ValueObserver extends Observer<Object> {
}
