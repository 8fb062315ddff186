/*
 * Saved state for a suspended PhotoRepository.loadKeyValue call. It keeps a key and a value across
 * suspensions. Resuming stores the outcome and re-enters the method on the owning repository.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class KeyValueContinuation extends BaseContinuation {
    public final PhotoRepository owner;
    public Object result;
    public int label;
    public Object value;
    public String key;

    public KeyValueContinuation(PhotoRepository photoRepository, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = photoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both string arguments are null on resume; the saved key and value fields carry the state
        // instead.
        return this.owner.loadKeyValue((String) null, (String) null, (BaseContinuation) this);
    }
}
