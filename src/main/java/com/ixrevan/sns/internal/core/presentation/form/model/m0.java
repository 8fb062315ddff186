/*
 * Adds nothing to d1 except its distinct type.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A field with several options to choose.
 */
public class m0 extends d1 {
    public m0(String id) {
        super(id);
    }
}
