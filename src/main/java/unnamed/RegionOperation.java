/*
 * Five constants whose ordinals run from 0 to 4 in declared order.
 */
package unnamed;

public enum RegionOperation {
    MERGE,
    ADD,
    SUBTRACT,
    INTERSECT,
    EXCLUDE_INTERSECTIONS
}
