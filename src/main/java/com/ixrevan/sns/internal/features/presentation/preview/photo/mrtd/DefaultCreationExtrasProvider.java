/*
 * Supplies the CreationExtras used when a view model is created. The store owner is resolved
 * through a lazy on each call.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default creation extras when the owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to CreationExtras.Empty.
 */
public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {

    @NotNull
    public final Lazy viewModelLazy;

    public DefaultCreationExtrasProvider(@NotNull Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    @NotNull
    public final Object invoke() {
        ViewModelStoreOwner owner;
        HasDefaultViewModelProviderFactory factoryOwner;
        // The cast throws ClassCastException if the lazy's value is not a ViewModelStoreOwner. An
        // owner without a default factory leaves factoryOwner null.
        owner = (ViewModelStoreOwner) this.viewModelLazy.getValue();
        factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
