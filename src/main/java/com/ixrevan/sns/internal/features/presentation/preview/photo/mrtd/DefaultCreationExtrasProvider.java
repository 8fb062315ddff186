package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import unnamed.b71;
import unnamed.ca0;
import unnamed.k21;
import unnamed.kh3;
import unnamed.mi1;
import unnamed.ti1;

/**
 * Uses the owner's default creation extras when the owner implements b71. Otherwise it falls back
 * to ca0.b.
 */
public final class DefaultCreationExtrasProvider extends mi1 implements k21 {

    @NotNull
    public final ti1 viewModelLazy;

    public DefaultCreationExtrasProvider(@NotNull ti1 viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    @NotNull
    public final Object invoke() {
        kh3 owner;
        b71 factoryOwner;
        owner = (kh3) this.viewModelLazy.getValue();
        factoryOwner = null;
        if (owner instanceof b71) {
            factoryOwner = (b71) owner;
        }
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ca0.b;
    }
}
