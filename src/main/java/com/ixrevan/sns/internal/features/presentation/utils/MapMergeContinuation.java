/*
 * Saved state for a suspended PhotoRepository.mergeMaps call. It keeps its place across
 * suspensions through two maps, an iterator, the current key and map, an index and a flag.
 * Resuming records the outcome, sets the resume flag and re-enters mergeMaps through the owner.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import unnamed.BaseContinuation;

public final class MapMergeContinuation extends BaseContinuation {
    public final PhotoRepository owner;
    public Object result;
    public int label;
    public int index;
    public Map firstMap;
    public Map secondMap;
    /**
     * The iterator field lets the merge continue from the entry it had reached instead of
     * restarting the walk.
     */
    public Iterator iterator;
    public String key;
    public Map currentMap;
    public boolean flag;

    public MapMergeContinuation(PhotoRepository photoRepository, Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = photoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mergeMaps((List) null, 0, (BaseContinuation) this);
    }
}
