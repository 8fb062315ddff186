/*
 * Kind marker over d1; no data beyond the id.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A field with several files.
 */
public class k0 extends d1 {
    public k0(String id) {
        super(id);
    }
}
