/*
 * Four possible end states, with ordinals in the declared order from REMOVED to INVISIBLE.
 */
package unnamed;

/**
 * The state a fragment's view is left in once its operation ends.
 */
public enum ViewVisibilityState {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE
}
