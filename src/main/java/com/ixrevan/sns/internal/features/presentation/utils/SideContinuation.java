/*
 * Saved state for a suspended static ImageDecoder.decode call on a given decoder. Resuming stores
 * the outcome, sets the resume flag in label and calls decode again with the owner and this
 * object.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class SideContinuation extends BaseContinuation {
    public final ImageDecoder owner;
    public Object result;
    public int label;

    public SideContinuation(ImageDecoder imageDecoder, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = imageDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageDecoder.decode(this.owner, null, null, this);
    }
}
