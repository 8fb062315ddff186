/*
 * Drives the text-entry form of a Material time picker: hour and minute chip input fields plus an
 * AM/PM toggle group, all kept in step with a shared TimePickerModel. The constructor wires views,
 * filters, watchers and listeners. updateTextFields pushes model values into the fields,
 * setSelection and refreshSelection mirror model.selection onto the chips, and hideContent and
 * showContent toggle the layout's visibility. Text watchers are detached during programmatic
 * updates, so writing the model's values back does not feed them.
 */
package unnamed;

import android.content.res.Resources;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatec.app.R;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Arrays;
import java.util.Locale;

public final class TimePickerTextInput implements TimeInputPresenter {
    /**
     * The watcher built with index 0 is attached to the minute EditText and the one with index 1
     * to the hour EditText, both here and in updateTextFields.
     */
    public final FieldWatcher hourWatcher = new FieldWatcher(this, 0);
    public final FieldWatcher minuteWatcher = new FieldWatcher(this, 1);
    public final LinearLayout layout;
    public final TimePickerModel model;
    public final ChipTextInputComboView minuteInput;
    public final ChipTextInputComboView hourInput;
    /**
     * Stays null unless model.format is 0, which is why updatePeriodToggle checks it first.
     */
    public MaterialButtonToggleGroup periodToggle;
    public final EditText hourEditText;
    public final EditText minuteEditText;

    public TimePickerTextInput(LinearLayout layout, TimePickerModel model) {
        this.layout = layout;
        this.model = model;
        Resources resources = layout.getResources();
        this.minuteInput = (ChipTextInputComboView) layout.findViewById(R.id.material_minute_text_input);
        this.hourInput = (ChipTextInputComboView) layout.findViewById(R.id.material_hour_text_input);
        TextView minuteLabel = this.minuteInput.findViewById(R.id.material_label);
        TextView hourLabel = this.hourInput.findViewById(R.id.material_label);
        minuteLabel.setText(resources.getString(R.string.material_timepicker_minute));
        hourLabel.setText(resources.getString(R.string.material_timepicker_hour));
        // These tag values equal the selection codes that setSelection and refreshSelection
        // compare against: 12 for minute and 10 for hour.
        this.minuteInput.setTag(R.id.selection_type, 12);
        this.hourInput.setTag(R.id.selection_type, 10);
        if (model.format == 0) {
            this.periodToggle = (MaterialButtonToggleGroup) layout.findViewById(R.id.material_clock_period_toggle);
            this.periodToggle.addOnButtonCheckedListener(new PeriodToggleListener(0, this));
            this.periodToggle.setVisibility(View.VISIBLE);
            updatePeriodToggle();
        }
        ClickListener switchListener = new ClickListener(4, this);
        this.hourInput.setOnClickListener(switchListener);
        this.minuteInput.setOnClickListener(switchListener);
        TextView hourText = this.hourInput.c;
        InputFilter[] hourFilters = hourText.getFilters();
        // copyOf keeps the existing filters and adds one free slot. With two existing filters the
        // array has length 3, and the model's hour filter goes at index 2.
        InputFilter[] extendedHourFilters = Arrays.copyOf(hourFilters, hourFilters.length + 1);
        extendedHourFilters[hourFilters.length] = model.hourFilter;
        hourText.setFilters(extendedHourFilters);
        TextView minuteText = this.minuteInput.c;
        InputFilter[] minuteFilters = minuteText.getFilters();
        InputFilter[] extendedMinuteFilters = Arrays.copyOf(minuteFilters, minuteFilters.length + 1);
        extendedMinuteFilters[minuteFilters.length] = model.minuteFilter;
        minuteText.setFilters(extendedMinuteFilters);
        this.hourEditText = this.hourInput.b.getEditText();
        this.minuteEditText = this.minuteInput.b.getEditText();
        InputListener inputListener = new InputListener(this.hourInput, this.minuteInput, model);
        ViewCompat.setAccessibilityDelegate(this.hourInput.a, new AccessibilityHelper(this.layout.getContext(), model, 0));
        ViewCompat.setAccessibilityDelegate(this.minuteInput.a, new AccessibilityHelper(this.layout.getContext(), model, 1));
        // This pairing of watchers must match the one that updateTextFields removes and re-adds.
        this.hourEditText.addTextChangedListener(this.minuteWatcher);
        this.minuteEditText.addTextChangedListener(this.hourWatcher);
        updateTextFields(model);
        EditText hourEditText = this.hourInput.b.getEditText();
        EditText minuteEditText = this.minuteInput.b.getEditText();
        // The two fields get different IME option values, and only the hour field gets the
        // editor-action listener, while both get the key listener.
        hourEditText.setImeOptions(268435461);
        minuteEditText.setImeOptions(268435462);
        ((TextView) hourEditText).setOnEditorActionListener(inputListener);
        hourEditText.setOnKeyListener(inputListener);
        minuteEditText.setOnKeyListener(inputListener);
    }

    public final void setSelection(int selection) {
        // The model is written first, so showContent can later restore this selection from
        // model.selection.
        this.model.selection = selection;
        this.minuteInput.setChecked(selection == 12);
        this.hourInput.setChecked(selection == 10);
        updatePeriodToggle();
    }

    @Override
    public final void hideContent() {
        // The soft keyboard is dismissed only when a child has focus and an InputMethodManager is
        // available; the layout is hidden either way.
        View view = this.layout.getFocusedChild();
        if (view != null) {
            InputMethodManager imm = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        this.layout.setVisibility(View.GONE);
    }

    @Override
    public final void showContent() {
        this.layout.setVisibility(View.VISIBLE);
        setSelection(this.model.selection);
    }

    /**
     * Unlike setSelection, this neither writes the model nor touches the period toggle.
     */
    public final void refreshSelection() {
        this.minuteInput.setChecked(this.model.selection == 12);
        this.hourInput.setChecked(this.model.selection == 10);
    }

    public final void updateTextFields(TimePickerModel timeModel) {
        // Detaching the watchers first keeps the setText calls below from reaching them; they are
        // re-added at the end with the same pairing.
        this.hourEditText.removeTextChangedListener(this.minuteWatcher);
        this.minuteEditText.removeTextChangedListener(this.hourWatcher);
        Locale loc = this.layout.getResources().getConfiguration().locale;
        // Zero-padded to two digits in the layout's locale, so minute 5 becomes 05.
        String minute = String.format(loc, "%02d", timeModel.minute);
        String hour = String.format(loc, "%02d", timeModel.hour());
        String minuteText = TimePickerModel.formatText(this.minuteInput.getResources(), minute, "%02d");
        this.minuteInput.a.setText(minuteText);
        // The inner field is only overwritten for non-empty text, with its watcher d removed
        // around setText and put back afterwards.
        if (!TextUtils.isEmpty(minuteText)) {
            TextView minuteField = this.minuteInput.c;
            minuteField.removeTextChangedListener(this.minuteInput.d);
            minuteField.setText(minuteText);
            minuteField.addTextChangedListener(this.minuteInput.d);
        }
        String hourText = TimePickerModel.formatText(this.hourInput.getResources(), hour, "%02d");
        this.hourInput.a.setText(hourText);
        if (!TextUtils.isEmpty(hourText)) {
            TextView hourField = this.hourInput.c;
            hourField.removeTextChangedListener(this.hourInput.d);
            hourField.setText(hourText);
            hourField.addTextChangedListener(this.hourInput.d);
        }
        this.hourEditText.addTextChangedListener(this.minuteWatcher);
        this.minuteEditText.addTextChangedListener(this.hourWatcher);
        updatePeriodToggle();
    }

    public final void updatePeriodToggle() {
        if (this.periodToggle == null) {
            return;
        }
        // Period 0 checks the AM button; any other value checks the PM button.
        this.periodToggle.check((this.model.period == 0) ? R.id.material_clock_period_am_button : R.id.material_clock_period_pm_button);
    }

    @Override
    public final void invalidate() {
        // Re-renders both fields and the period toggle from the model.
        this.updateTextFields(this.model);
    }
}
