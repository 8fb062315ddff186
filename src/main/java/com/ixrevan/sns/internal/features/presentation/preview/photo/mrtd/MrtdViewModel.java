package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;

import unnamed.eg4;
import unnamed.mt3;
import unnamed.or2;
import unnamed.zv2;

/**
 * state is built once in the constructor from the twice-wrapped view state. getState always
 * returns that same object.
 */
public final class MrtdViewModel implements com.ixrevan.sns.internal.core.presentation.common.StateSource {

    @NotNull
    public final zv2 state;

    @NotNull
    public final MrtdScanViewModel viewModel;

    public MrtdViewModel(@NotNull MrtdScanViewModel scanViewModel) {
        this.viewModel = scanViewModel;
        this.state = eg4.o(new ViewModelStateFlow(new ViewStateFlow(scanViewModel.getViewState())), mt3.a(scanViewModel), or2.b, null);
    }

    @Override
    @NotNull
    public zv2 getState() {
        return this.state;
    }
}
