/*
 * Holds only the id, through d1; the class tells the kind.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A hint.
 */
public class i0 extends d1 {
    public i0(String id) {
        super(id);
    }
}
