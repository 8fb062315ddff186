/*
 * Reacts only after an edit is finished: it parses the whole field text and writes the number into
 * the shared TimePickerModel, choosing minute or hour by kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Puts the number typed in a time field into the model: kind 0 watches the minute field, kind 1
 * the hour field. An empty field counts as 0.
 */
public final class FieldWatcher implements TextWatcher {
    public final TimePickerTextInput input;
    public final int kind;

    public FieldWatcher(TimePickerTextInput input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Example: text "07" parses to 7, and "123" goes through as 123, because no range
            // check happens here. Text such as "-" throws and is caught below.
            int value = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
            // Any kind other than 0, not only 1, is treated as the hour field.
            if (kind == 0) {
                input.model.setMinute(value);
            } else {
                input.model.setHour(value);
            }
        } catch (NumberFormatException ignored) {
            // Not a number: the model keeps its time.
        }
    }
}
