/*
 * Passes the Integer stored in the clicked view's tag under selection_type to the target time
 * input; kind is stored but not read, and the target must be a TimePickerTextInput or the cast
 * throws.
 */
package unnamed;

import android.view.View;

import com.norvatec.app.R;

/**
 * Selects the hour or minute field of a time input when it is clicked.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((TimePickerTextInput) target).setSelection((Integer) view.getTag(R.id.selection_type));
    }
}
