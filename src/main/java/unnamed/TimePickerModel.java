/*
 * setHour, setPeriod and setMinute normalise what they receive so that hour stays on the 24-hour
 * clock, and hour() converts it back for display. The two InputFilters limit typed hour and minute
 * text, and formatText reformats typed text in the locale.
 */
package unnamed;

import android.content.res.Resources;
import android.text.InputFilter;
import android.text.TextUtils;

/**
 * The time a time picker edits. format 0 is the 12-hour clock (period 0 AM, 1 PM), 1 the
 * 24-hour clock; the hour is kept on the 24-hour clock.
 */
public final class TimePickerModel {
    public final int format;
    public int selection;
    public int period;
    public int minute;
    public int hour;
    public final InputFilter hourFilter;
    public final InputFilter minuteFilter;

    public TimePickerModel(int format) {
        this.format = format;
        this.selection = 12;
        // The hour field is capped at 23 when format is 1 and at 12 otherwise; minutes are capped
        // at 59.
        this.hourFilter = maxValue(format == 1 ? 23 : 12);
        this.minuteFilter = maxValue(59);
    }

    /**
     * Drops an edit that would make the field's number larger than max.
     */
    private static InputFilter maxValue(int max) {
        return (source, start, end, dest, dstart, dend) -> {
            // Builds the text the field would hold after the edit: dest before dstart, then the
            // new characters, then dest from dend on.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            try {
                // Returning null keeps the edit and returning an empty string drops it; for
                // example, with max 12, typing 3 after 1 makes 13, so the edit is dropped.
                return Integer.parseInt(result) <= max ? null : "";
            } catch (NumberFormatException e) {
                // Text that does not parse, such as a lone minus sign or a number too large for
                // int, is kept only when it is empty, so deleting everything still works.
                return result.isEmpty() ? null : "";
            }
        };
    }

    /**
     * The hour as the clock shows it: 0 to 23, or 1 to 12 on the 12-hour clock.
     */
    public int hour() {
        if (format == 1) {
            return hour % 24;
        }
        // Example: hour 0 and hour 12 both show 12, and hour 15 shows 3.
        return hour % 12 == 0 ? 12 : hour % 12;
    }

    public void setHour(int hour) {
        // On the 12-hour clock the hour is taken mod 12 and shifted by the period: setHour(12) in
        // AM stores 0, and setHour(3) in PM stores 15.
        this.hour = format == 1 ? hour : hour % 12 + (period == 1 ? 12 : 0);
    }

    public void setMinute(int minute) {
        // Example: 75 is stored as 15.
        this.minute = minute % 60;
    }

    public void setPeriod(int period) {
        if (period != this.period) {
            this.period = period;
            // Changing the period keeps the clock hour and moves it by 12: hour 9 becomes 21 for
            // PM, and 21 becomes 9 for AM.
            this.hour = hour % 12 + (period == 1 ? 12 : 0);
        }
    }

    /**
     * The number in text written with the format in the resources' locale, or null when text
     * holds no number.
     */
    public static String formatText(Resources resources, CharSequence text, String format) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Example: text "7" with format "%02d" gives "07", formatted in the configuration's
            // locale.
            return String.format(resources.getConfiguration().locale, format, Integer.parseInt(text.toString()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
