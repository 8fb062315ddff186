/*
 * Distinct type over d1; no fields of its own.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A date and time field.
 */
public class u extends d1 {
    public u(String id) {
        super(id);
    }
}
