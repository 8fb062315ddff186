/*
 * Maps each ViewVisibilityState ordinal to a fixed case number from 1 to 4; any ordinal left unset
 * stays 0.
 */
package unnamed;

public abstract class VisibilityMapping {
    // Case number for each state ordinal, used by switch statements
    public static final int[] STATE_SWITCH_MAP;

    static {
        int[] ordinals = new int[ViewVisibilityState.values().length];
        // Each assignment is guarded, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[ViewVisibilityState.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ViewVisibilityState.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ViewVisibilityState.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ViewVisibilityState.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        STATE_SWITCH_MAP = ordinals;
    }
}
