/*
 * Moves the selection between the hour and minute chips from the keyboard; select keeps the
 * model's selection and the two chips' checked states in step.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Keyboard moves between the hour and minute fields: "next" on the hour goes to the minute, and
 * delete in an empty minute field goes back to the hour.
 */
public final class InputListener implements TextView.OnEditorActionListener, View.OnKeyListener {
    public final ChipTextInputComboView hour;
    public final ChipTextInputComboView minute;
    public final TimePickerModel model;

    public InputListener(ChipTextInputComboView hour, ChipTextInputComboView minute, TimePickerModel model) {
        this.hour = hour;
        this.minute = minute;
        this.model = model;
    }

    /**
     * 12 checks the minute chip and 10 the hour chip, unchecking the other; any other value
     * unchecks both.
     */
    private void select(int selection) {
        model.selection = selection;
        minute.setChecked(selection == 12);
        hour.setChecked(selection == 10);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean next = actionId == EditorInfo.IME_ACTION_NEXT;
        if (next) {
            select(12);
        }
        // Returning true consumes the action; other actions fall through to default handling.
        return next;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only a delete key-down on the minute chip's field while it is empty moves back; key-up
        // events and non-empty fields are left to normal editing.
        boolean back = view == minute.c && keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && minute.c.length() == 0;
        if (back) {
            select(10);
        }
        return back;
    }
}
