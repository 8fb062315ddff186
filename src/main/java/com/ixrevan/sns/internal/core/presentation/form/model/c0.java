/*
 * Kind marker only; its id is stored by d1.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A field with one file.
 */
public class c0 extends d1 {
    public c0(String id) {
        super(id);
    }
}
