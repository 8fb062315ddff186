/*
 * A lifecycle controller under MrtdLayoutHandler that sets the result icon. bindState takes the
 * icon view from the parent's layoutStateHandler. For ResultState or ErrorState only, it picks the
 * success or error drawable from whatever config the provider returns at that moment.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.widget.ImageView;

import com.ixrevan.sns.internal.core.presentation.common.BaseLifecycleController;

import kotlin.jvm.functions.Function0;

/**
 * The result part of the MRTD screen: its icon tells a read chip from an error.
 */
public final class MrtdResultHandler extends BaseLifecycleController {
    public final MrtdLayoutHandler parent;
    public final Function0 resultConfigProvider;

    public MrtdResultHandler(MrtdLayoutHandler mrtdLayoutHandler, Function0 resultConfigProvider) {
        super(mrtdLayoutHandler.host, mrtdLayoutHandler);
        this.parent = mrtdLayoutHandler;
        this.resultConfigProvider = resultConfigProvider;
    }

    public final void bindState(MrtdState state) {
        ImageView icon = this.parent.layoutStateHandler.getResultIcon();
        // A null icon view, or an intro, reading or close state, leaves the icon as it was. For
        // example, an ErrorState sets config.errorIcon.
        if (icon != null && (state instanceof ResultState || state instanceof ErrorState)) {
            ResultConfig config = (ResultConfig) this.resultConfigProvider.invoke();
            icon.setImageResource(state instanceof ResultState ? config.successIcon : config.errorIcon);
        }
    }

    @Override
    public String getLogTag() {
        return "MrtdResultHandler";
    }
}
