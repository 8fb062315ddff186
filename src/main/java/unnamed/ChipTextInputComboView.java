/*
 * Builds its children in code: a vertical column holding the chip text, the text input wrapping
 * its edit text, and a label carrying the material_label id. The checked state decides whether the
 * chip or the input shows, and every edit is passed through TimePickerModel.formatText with a
 * two-digit pattern into the chip.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvatec.app.R;

/**
 * A time field: a chip (a) showing the value while unchecked, and a text field (b, its edit text
 * c) for typing it while checked; the watcher d copies what is typed into the chip.
 */
public class ChipTextInputComboView extends FrameLayout implements Checkable {
    public final TextView a;
    public final TextInputLayout b;
    public final EditText c;
    public final TextWatcher d;
    private boolean checked;

    public ChipTextInputComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new TextView(context);
        b = new TextInputLayout(context);
        c = new EditText(context);
        b.addView(c);
        TextView label = new TextView(context);
        label.setId(R.id.material_label);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(a);
        column.addView(b);
        column.addView(label);
        addView(column);
        d = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, even while the chip is hidden, so the chip already holds
                // the latest value when setChecked(false) shows it again.
                a.setText(TimePickerModel.formatText(getResources(), s, "%02d"));
            }
        };
        c.addTextChangedListener(d);
        // Starts unchecked so only the chip shows; without this call both new views would be
        // visible at once.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // INVISIBLE rather than GONE keeps the hidden view's row in the column, so switching does
        // not shift the label below.
        a.setVisibility(checked ? INVISIBLE : VISIBLE);
        b.setVisibility(checked ? VISIBLE : INVISIBLE);
        if (checked) {
            c.requestFocus();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
