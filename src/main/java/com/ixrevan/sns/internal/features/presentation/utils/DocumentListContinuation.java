/*
 * Saved state for a suspended PhotoRepository.processDocumentList call. Three list slots and an
 * index keep its progress across suspensions. Resuming records the outcome and re-enters the
 * method through the owning repository.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import java.util.List;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class DocumentListContinuation extends BaseContinuation {
    public final PhotoRepository owner;
    public Object result;
    public int label;
    public List firstList;
    public List secondList;
    public List thirdList;
    public int index;

    public DocumentListContinuation(PhotoRepository photoRepository, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = photoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the string and list arguments. With the resume flag set in label, the
        // method works from the fields saved here.
        return this.owner.processDocumentList((String) null, (List) null, (BaseContinuation) this);
    }
}
