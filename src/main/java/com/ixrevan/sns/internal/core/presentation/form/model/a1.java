/*
 * Adds no state; the class alone marks the kind, with d1's id.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A text area field.
 */
public class a1 extends d1 {
    public a1(String id) {
        super(id);
    }
}
