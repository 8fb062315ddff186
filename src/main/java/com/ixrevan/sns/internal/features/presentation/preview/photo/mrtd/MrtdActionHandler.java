/*
 * A lifecycle controller under MrtdLayoutHandler that shows the help dialog. onViewCreated starts
 * a StringsObserver in the host lifecycle owner's scope. strings stays null until applyStrings
 * stores a value, and show reads it. show asks actionConfigProvider for the title, text and button
 * keys each time it runs, so it always uses the current config. The dialog field is set only by
 * show, and onViewClicked dismisses whatever dialog show last stored.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ixrevan.sns.internal.core.common.ClickListeners;
import com.ixrevan.sns.internal.core.presentation.common.BaseLifecycleController;
import com.ixrevan.sns.internal.core.presentation.common.StringsObserver;
import com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.UnitValue;

/**
 * The help sheet of the MRTD screen: where the chip is and how to hold the phone.
 */
public final class MrtdActionHandler extends BaseLifecycleController {
    public final Function0 actionConfigProvider;
    public LocalizedStrings strings;
    public AlertDialog dialog;

    public MrtdActionHandler(MrtdLayoutHandler mrtdLayoutHandler, Function0 actionConfigProvider) {
        super(mrtdLayoutHandler.host, mrtdLayoutHandler);
        this.actionConfigProvider = actionConfigProvider;
    }

    public static UnitValue applyStrings(MrtdActionHandler handler, LocalizedStrings strings) {
        handler.strings = strings;
        return UnitValue.INSTANCE;
    }

    public static UnitValue onViewClicked(MrtdActionHandler handler, View view) {
        handler.dialog.dismiss();
        return UnitValue.INSTANCE;
    }

    /**
     * Does nothing until the strings are loaded.
     */
    public final void show() {
        if (this.strings == null) {
            return;
        }
        ActionConfig config = (ActionConfig) this.actionConfigProvider.invoke();
        // Each call builds and shows a new dialog and overwrites the stored one. The positive
        // button gets a null listener here because its listener is set just below.
        this.dialog = new AlertDialog.Builder(this.host.getContext())
                .setTitle(this.strings.getString(config.titleKey))
                .setMessage(this.strings.getString(config.textKey))
                .setPositiveButton(this.strings.getString(config.buttonKey), null)
                .show();
        // AlertDialog.getButton returns the button only once the dialog is shown, which is why the
        // listener is attached after show().
        ClickListeners.setOnClick(new DelegatingFunction1(this, 1), this.dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Override
    public String getLogTag() {
        return "MrtdActionHandler";
    }

    @Override
    public void onViewCreated() {
        // lifecycleScope cancels this collection when the host's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host.getLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StringsObserver(this, new DelegatingFunction1(this, 0)));
    }
}
