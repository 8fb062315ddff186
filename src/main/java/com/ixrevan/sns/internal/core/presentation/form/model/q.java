/*
 * Marks its kind by type; the id is d1's.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A country field.
 */
public class q extends d1 {
    public q(String id) {
        super(id);
    }
}
