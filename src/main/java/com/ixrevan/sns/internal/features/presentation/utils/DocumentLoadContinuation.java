/*
 * Saved state for a suspended PhotoRepository.loadDocumentFields call. It keeps a flag, a
 * repository and the loaded DocumentFields across suspensions. Resuming stores the outcome and
 * calls the static method again with the owner and this object.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.DocumentFields;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class DocumentLoadContinuation extends BaseContinuation {
    public final PhotoRepository owner;
    public boolean flag;
    public Object result;
    public int label;
    public PhotoRepository repository;
    public DocumentFields documentFields;

    public DocumentLoadContinuation(PhotoRepository photoRepository, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = photoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes false for the boolean argument on every resume, whatever the first call used. The
        // saved flag field is separate from this argument.
        return PhotoRepository.loadDocumentFields(this.owner, false, this);
    }
}
