/*
 * Saved state for a suspended PhotoRepository.process call. It holds only the result and label.
 * Resuming stores the outcome, sets the resume flag in label and re-enters process on the owning
 * repository.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class ProcessingContinuation extends BaseContinuation {
    public final PhotoRepository owner;
    public Object result;
    public int label;

    public ProcessingContinuation(PhotoRepository photoRepository, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = photoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
