/*
 * Wraps a Kotlin function so it can be registered as a ValueObserver; each change calls the
 * function with the new value.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import unnamed.ObjectUtils;
import unnamed.ValueObserver;

public final class FunctionObserverAdapter implements ValueObserver, FunctionAdapter
{
    public final Function1 function;

    public FunctionObserverAdapter(final Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality goes by the wrapped function, so a second adapter around the same function
        // matches one already registered, for example when removing an observer. hashCode uses the
        // same delegate to stay consistent with equals.
        if (o instanceof ValueObserver && o instanceof FunctionAdapter) {
            return ObjectUtils.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }
}
