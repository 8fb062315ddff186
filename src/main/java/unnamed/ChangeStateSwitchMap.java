/*
 * Builds a table that maps ChangeType ordinals to the case numbers 1 to 3 for ADDING, REMOVING and
 * NONE.
 */
package unnamed;

public abstract class ChangeStateSwitchMap {
    // Maps each ChangeState ordinal to its switch case index.
    public static final int[] $SwitchMap$unnamed$ChangeState;

    static {
        // One slot per constant; a slot left at 0 has no case number.
        int[] map = new int[ChangeType.values().length];
        // Each entry has its own NoSuchFieldError catch, so a constant absent at run time leaves
        // only its own slot at 0.
        try {
            map[ChangeType.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeType.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChangeType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ChangeState = map;
    }
}
