/*
 * The fragment for the chip-reading screen, tying MrtdScanViewModel to MrtdLayoutHandler. The view
 * model comes from a ViewModelLazy over an owner that OwnerProvider resolves lazily, built with
 * the fragment's default factory. It is created on the first getViewModel call. The layout handler
 * gets the fragment, a provider that wraps the view model in MrtdViewModel, and a provider of a
 * fixed MrtdLayoutConfig.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * The screen that reads the chip of an e-passport (MRTD) over NFC.
 */
public final class MrtdFragment extends BaseFragment {
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so concurrent first reads could each build an
     * owner.
     */
    public final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new OwnerProvider(this)));

    public final Lazy scanViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MrtdScanViewModel.class), new ViewModelStoreProvider(owner),
            this::getDefaultViewModelProviderFactory, new DefaultCreationExtrasProvider(owner));

    public final MrtdLayoutHandler layoutHandler = new MrtdLayoutHandler(this, () -> new MrtdViewModel(getViewModel()), () -> new MrtdLayoutConfig(
            new ActionConfig("sns_mrtdscan2_help_title", "sns_mrtdscan2_help_text", "sns_mrtdscan2_help_ok"), new InstructionConfig(R.raw.sns_mrtd_intro),
            new ResultConfig(R.drawable.sns_ic_result_success, R.drawable.sns_ic_result_error)));

    @Override
    public MrtdScanViewModel getViewModel() {
        return (MrtdScanViewModel) scanViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_mrtd, container, false);
    }
}
