/*
 * A toggle-group listener that maps the checked button to a period on the time picker's model: the
 * PM button sets 1, and any other checked button sets 0.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.norvatec.app.R;

/**
 * Sets the model's period when the AM or PM button gets checked.
 */
public final class PeriodToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int kind;
    public final TimePickerTextInput input;

    public PeriodToggleListener(int kind, TimePickerTextInput input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are ignored, so each AM/PM switch sets the period once, from the button
        // that became checked.
        if (isChecked) {
            input.model.setPeriod(checkedId == R.id.material_clock_period_pm_button ? 1 : 0);
        }
    }
}
