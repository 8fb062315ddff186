/*
 * Function0 that returns the fragment it was built with on every call, so the fragment can be
 * passed where a Function0 is expected.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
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
