/*
 * Kind is told by class only; d1 stores the id.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A field with several countries.
 */
public class o extends d1 {
    public o(String id) {
        super(id);
    }
}
