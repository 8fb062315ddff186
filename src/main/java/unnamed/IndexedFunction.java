/*
 * Implements Function1 so it can be passed wherever a one-argument Kotlin function is expected.
 */
package unnamed;

import android.view.View;

import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

/**
 * Small functions chosen by kind. Kind 16: whether a view is focused.
 */
public final class IndexedFunction implements Function1<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        // Ignores kind: every instance answers isFocused, and a non-View argument throws
        // ClassCastException.
        return ((View) view).isFocused();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
