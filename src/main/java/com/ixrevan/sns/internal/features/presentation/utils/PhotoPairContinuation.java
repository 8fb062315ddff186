/*
 * Saved state for a suspended PhotoRepository.loadPhotoPair call. It keeps two values across
 * suspensions. Resuming stores the outcome and calls the method again on the owner, passing this
 * object as the continuation.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class PhotoPairContinuation extends BaseContinuation {
    public final PhotoRepository owner;
    public Object result;
    public int label;
    public Object firstValue;
    public Object secondValue;

    public PhotoPairContinuation(PhotoRepository photoRepository, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = photoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPhotoPair(null, null, null, this);
    }
}
