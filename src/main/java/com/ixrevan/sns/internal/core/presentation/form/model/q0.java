/*
 * The type is the only difference from a plain d1.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A section header.
 */
public class q0 extends d1 {
    public q0(String id) {
        super(id);
    }
}
