package unnamed;

import android.os.IInterface;

/** A binder callback interface; BinderWrapper is its proxy. */
public interface Callback extends IInterface {
}
