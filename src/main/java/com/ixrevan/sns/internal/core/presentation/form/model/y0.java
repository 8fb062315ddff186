/*
 * The class marks the kind; only d1's id is stored.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A text field.
 */
public class y0 extends d1 {
    public y0(String id) {
        super(id);
    }
}
