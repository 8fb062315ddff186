/*
 * Only the id, kept by d1; the class marks the kind.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A field with one option to choose.
 */
public class u0 extends d1 {
    public u0(String id) {
        super(id);
    }
}
