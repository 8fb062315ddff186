/*
 * A single helper that always throws Kotlin's NoWhenBranchMatchedException and never returns
 * normally.
 */
package unnamed;

/** Kotlin-stdlib-like checks of an exhaustive when. */
public final class WhenChecks {
    private WhenChecks() {
    }

    /** A when over a closed set of types met a value of none of them. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
