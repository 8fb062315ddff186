/*
 * Holds the screen's ViewState in a MutableStateFlow that starts in INTRO with no action, and
 * exposes it read-only through getViewState. intent matches the singleton intents by identity:
 * RetryIntent checks the device's NFC adapter, CancelIntent returns to INTRO, and SkipIntent sets
 * a null phase. Any other object is ignored. Every change goes through setPhase, which builds a
 * fresh ViewState with the strings getStrings returns at that moment.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.app.Application;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.provider.Settings;

import com.ixrevan.sns.core.presentation.base.ScreenViewModel;
import com.ixrevan.sns.internal.features.data.model.common.NavigationAction;
import com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The scan of an e-passport's chip over NFC. Reading needs NFC: without an adapter the scan ends in
 * an error, and with NFC off in an error whose action opens the NFC settings. With NFC on, the scan
 * reads until a chip answers, which the reader of the chip reports.
 */
public class MrtdScanViewModel extends ScreenViewModel {
    /**
     * ViewState does not override equals, so every setValue is a new value and the flow emits it
     * even when the phase repeats.
     */
    private final MutableStateFlow<ViewState> viewState;

    public MrtdScanViewModel(Application application) {
        super(application);
        this.viewState = StateFlowKt.MutableStateFlow(new ViewState(MrtdLayoutHandler.LayoutState.INTRO, null, getStrings()));
    }

    public StateFlow<ViewState> getViewState() {
        return viewState;
    }

    public void intent(Object intent) {
        if (intent == RetryIntent.INSTANCE) {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(getApplication());
            if (adapter == null) {
                setPhase(MrtdLayoutHandler.LayoutState.RESULT_ERROR, null);
            } else if (!adapter.isEnabled()) {
                // ViewStateCollector sees this non-null action and labels the primary button with
                // the settings text instead of retry.
                setPhase(MrtdLayoutHandler.LayoutState.RESULT_ERROR, new NavigationAction(new Intent(Settings.ACTION_NFC_SETTINGS)));
            } else {
                setPhase(MrtdLayoutHandler.LayoutState.READING, null);
            }
        } else if (intent == CancelIntent.INSTANCE) {
            setPhase(MrtdLayoutHandler.LayoutState.INTRO, null);
        } else if (intent == SkipIntent.INSTANCE) {
            // A null phase is the signal to leave: ViewStateCollector turns it into CloseState.
            setPhase(null, null);
        }
    }

    private void setPhase(MrtdLayoutHandler.LayoutState phase, NavigationAction action) {
        viewState.setValue(new ViewState(phase, action, getStrings()));
    }

    /**
     * Where the scan is (null once it is left), what fixes an error, and the texts to show.
     */
    public static final class ViewState {
        public final MrtdLayoutHandler.LayoutState phase;
        public final NavigationAction action;
        public final LocalizedStrings strings;

        public ViewState(MrtdLayoutHandler.LayoutState phase, NavigationAction action, LocalizedStrings strings) {
            this.phase = phase;
            this.action = action;
            this.strings = strings;
        }
    }
}
