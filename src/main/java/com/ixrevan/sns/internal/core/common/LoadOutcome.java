/*
 * An immutable flag that FinishEvent carries when a StatefulViewModel calls finish.
 */
package com.ixrevan.sns.internal.core.common;

/**
 * How a screen's work ended when it finishes: cancelled or not.
 */
public final class LoadOutcome {
    public final boolean isCancelled;

    public LoadOutcome(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }
}
