package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the owner fragment cast to ViewModelStoreOwner. The fragment must implement it, or the cast throws.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    @NotNull
    public final OwnerProvider ownerProvider;

    public ViewModelStoreOwnerProvider(@NotNull OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
