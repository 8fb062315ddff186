package unnamed;

public abstract class ChangeStateSwitchMap {
    // Maps each ChangeState ordinal to its switch case index.
    public static final int[] $SwitchMap$unnamed$ChangeState;

    static {
        int[] map = new int[ChangeState.values().length];
        // Each constant is guarded separately, so a missing one leaves its slot 0, which matches
        // no case.
        try {
            map[ChangeState.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeState.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeState.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ChangeState = map;
    }
}
