/*
 * Saved state for a suspended PhotoRepository.loadDocumentPart call. Resuming stores the outcome,
 * sets the resume flag in label and calls the method again through the owner.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.DocumentPart;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class ItemContinuation extends BaseContinuation {
    public final PhotoRepository owner;
    public Object result;
    public int label;

    public ItemContinuation(PhotoRepository photoRepository, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = photoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null part and zero index are not the real inputs; the resumed method goes by the
        // label and result saved here.
        return this.owner.loadDocumentPart((DocumentPart) null, 0, (BaseContinuation) this);
    }
}
