package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import unnamed.k21;
import unnamed.mi1;

/**
 * Supplies the fragment given at construction. Every call returns the same instance.
 */
public final class OwnerProvider extends mi1 implements k21 {
    public final MrtdFragment owner;

    public OwnerProvider(MrtdFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return this.owner;
    }
}
