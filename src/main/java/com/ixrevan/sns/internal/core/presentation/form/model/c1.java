/*
 * Carries nothing beyond the id it passes up to d1.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A note.
 */
public class c1 extends d1 {
    public c1(String id) {
        super(id);
    }
}
