/*
 * No own state; passes its id straight to d1.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A phone number field.
 */
public class o0 extends d1 {
    public o0(String id) {
        super(id);
    }
}
