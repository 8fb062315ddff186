/*
 * Adapts MrtdScanViewModel to StateSource by exposing its view state as a StateFlow passed through
 * two mapping flows.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import androidx.lifecycle.ViewModelKt;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class MrtdViewModel implements com.ixrevan.sns.internal.core.presentation.common.StateSource {

    @NotNull
    public final StateFlow state;

    /**
     * Kept so callers can send intents to the scan view model directly.
     */
    @NotNull
    public final MrtdScanViewModel viewModel;

    public MrtdViewModel(@NotNull MrtdScanViewModel scanViewModel) {
        this.viewModel = scanViewModel;
        // Sharing starts eagerly in the scan view model's own scope, so it runs for as long as
        // that scope is active even with no subscriber. The value is null until the first mapped
        // state arrives.
        this.state = FlowKt.stateIn(new ViewModelStateFlow(new ViewStateFlow(scanViewModel.getViewState())), ViewModelKt.getViewModelScope(scanViewModel), SharingStarted.Companion.getEagerly(), null);
    }

    @Override
    @NotNull
    public StateFlow getState() {
        return this.state;
    }
}
