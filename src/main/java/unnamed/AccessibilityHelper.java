/*
 * Accessibility delegate for a time-picker chip. When a service asks for the view's node info, it
 * adds a click action labelled with the hour-selection or minute-selection string.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.norvatec.app.R;

/**
 * Tells accessibility services that clicking a time chip selects the hour (kind 0) or the minute
 * (kind 1).
 */
public final class AccessibilityHelper extends AccessibilityDelegateCompat {
    public final Context context;
    public final TimePickerModel model;
    public final int kind;

    public AccessibilityHelper(Context context, TimePickerModel model, int kind) {
        this.context = context;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Any kind other than 0 gets the minute label. The action keeps the standard click id, so
        // only its announced label changes.
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                context.getString(kind == 0 ? R.string.material_hour_selection : R.string.material_minute_selection)));
    }
}
