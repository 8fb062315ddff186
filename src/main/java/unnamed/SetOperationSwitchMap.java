/*
 * Builds a table that maps RegionOperation ordinals to case numbers: MERGE 1, ADD 2, SUBTRACT 3,
 * INTERSECT 4 and EXCLUDE_INTERSECTIONS 5.
 */
package unnamed;

public abstract class SetOperationSwitchMap {
    // Maps each RegionOperation ordinal to its switch case index.
    public static final int[] $SwitchMap$unnamed$PathMergeMode = new int[RegionOperation.values().length];

    static {
        // The array already exists from the field initializer. Each entry has its own
        // NoSuchFieldError catch, so an absent constant leaves only its slot at 0, a value no case
        // uses.
        try {
            $SwitchMap$unnamed$PathMergeMode[RegionOperation.MERGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[RegionOperation.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[RegionOperation.SUBTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[RegionOperation.INTERSECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PathMergeMode[RegionOperation.EXCLUDE_INTERSECTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
