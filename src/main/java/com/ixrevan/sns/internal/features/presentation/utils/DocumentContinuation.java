/*
 * Saved state for a suspended DocumentLoader.load call. It keeps the document and label across a
 * suspension, and on resume it stores the outcome and calls load again with itself as the
 * continuation.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.Document;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class DocumentContinuation extends BaseContinuation {
    public Document document;
    public Object result;
    public int label;

    public DocumentContinuation(Continuation baseContinuation) {
        super(baseContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which under the Kotlin suspend-function convention tells
        // load that it is resuming with this object rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return DocumentLoader.load(null, null, this);
    }
}
