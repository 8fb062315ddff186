package com.ixrevan.sns.internal.core.presentation.common;

import kotlin.jvm.functions.Function1;

import unnamed.FunctionBase;
import unnamed.FunctionDelegateHolder;
import unnamed.ObjectUtils;
import unnamed.ValueObserver;

/**
 * Adapts a plain function to a value observer.
 */
public final class FunctionObserverAdapter implements ValueObserver, FunctionDelegateHolder
{
    public final Function1 function;

    public FunctionObserverAdapter(final Function1 function) {
        this.function = function;
    }

    /**
     * Equality follows the wrapped function, so two adapters around the same function count as one
     * observer, for example when removing it. hashCode follows the same rule.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ValueObserver && o instanceof FunctionDelegateHolder) {
            return ObjectUtils.areEqual(this.getFunctionDelegate(), ((FunctionDelegateHolder)o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionBase getFunctionDelegate() {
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
