/*
 * Declares the chip-reading use case; provide returns the same instance unchanged, typed as
 * Object.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

/**
 * Reads the chip of an e-passport.
 */
public class MrtdUseCase {
    /**
     * The mrtd use case itself, to those it hands itself to.
     */
    public static Object provide(MrtdUseCase mrtdUseCase) {
        return mrtdUseCase;
    }
}
