/*
 * Kind is given by the class; the id lives in d1.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A description.
 */
public class e0 extends d1 {
    public e0(String id) {
        super(id);
    }
}
