/*
 * Declares the step use case; provide returns the very instance passed in, typed as Object.
 */
package com.ixrevan.sns.internal.features.domain;

/**
 * Runs a step of the verification.
 */
public class StepUseCase {
    /**
     * The step use case itself, to those it hands itself to.
     */
    public static Object provide(StepUseCase stepUseCase) {
        return stepUseCase;
    }
}
