package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import unnamed.k21;
import unnamed.kh3;
import unnamed.mi1;
import unnamed.ti1;

/**
 * Resolves the lazy owner on each call and returns that owner's view model store.
 */
public final class ViewModelStoreProvider extends mi1 implements k21 {

    @NotNull
    public final ti1 viewModelLazy;

    public ViewModelStoreProvider(@NotNull ti1 viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return ((kh3) this.viewModelLazy.getValue()).getViewModelStore();
    }
}
