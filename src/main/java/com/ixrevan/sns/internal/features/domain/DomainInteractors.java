/*
 * Static-only helper whose provide returns the given interactor unchanged, as Object; the private
 * constructor blocks instances.
 */
package com.ixrevan.sns.internal.features.domain;

public final class DomainInteractors {
    private DomainInteractors() {
    }

    /**
     * The interactor itself, to those it hands itself to.
     */
    public static Object provide(DomainInteractor interactor) {
        return interactor;
    }
}
