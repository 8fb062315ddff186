package unnamed;

public abstract class StreamActionSwitchMap {
    // Maps each StreamAction ordinal to its switch case index.
    public static final int[] $SwitchMap$unnamed$StreamAction;

    static {
        int[] map = new int[StreamAction.values().length];
        // Each constant is guarded separately, so a missing one leaves its slot 0. Cases run from
        // 1 to 3.
        try {
            map[StreamAction.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StreamAction.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[StreamAction.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StreamAction = map;
    }
}
