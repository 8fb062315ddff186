/*
 * Maps SharingCommand ordinals to case numbers: START 1, STOP 2, STOP_AND_RESET_REPLAY_CACHE 3.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

public abstract class StreamActionSwitchMap {
    // Maps each StreamAction ordinal to its switch case index.
    public static final int[] $SwitchMap$unnamed$StreamAction;

    static {
        int[] map = new int[SharingCommand.values().length];
        try {
            map[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all entries are filled; an entry whose constant is
        // absent stays 0.
        $SwitchMap$unnamed$StreamAction = map;
    }
}
