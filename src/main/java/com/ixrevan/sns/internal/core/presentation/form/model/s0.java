/*
 * Kind marker over d1, holding just the id.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A number field.
 */
public class s0 extends d1 {
    public s0(String id) {
        super(id);
    }
}
