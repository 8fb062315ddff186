package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import unnamed.k21;
import unnamed.kh3;
import unnamed.mi1;

/**
 * Returns the owner fragment cast to kh3. The fragment must implement kh3, or the cast throws.
 */
public final class ViewModelStoreOwnerProvider extends mi1 implements k21 {

    @NotNull
    public final OwnerProvider ownerProvider;

    public ViewModelStoreOwnerProvider(@NotNull OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return (kh3) this.ownerProvider.invoke();
    }
}
