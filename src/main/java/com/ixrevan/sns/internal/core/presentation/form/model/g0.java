/*
 * No fields of its own; only d1's id is kept.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A link.
 */
public class g0 extends d1 {
    public g0(String id) {
        super(id);
    }
}
