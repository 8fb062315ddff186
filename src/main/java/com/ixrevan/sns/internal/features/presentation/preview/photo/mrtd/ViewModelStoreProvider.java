/*
 * Function0 that returns the ViewModelStore of the owner held in a lazy.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    @NotNull
    public final Lazy viewModelLazy;

    public ViewModelStoreProvider(@NotNull Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    @NotNull
    public final Object invoke() {
        // Reading the lazy creates the owner on first use. A value that is not a
        // ViewModelStoreOwner makes the cast throw ClassCastException.
        return ((ViewModelStoreOwner) this.viewModelLazy.getValue()).getViewModelStore();
    }
}
