/*
 * Kind marker; the id is passed up to d1.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A divider.
 */
public class w0 extends d1 {
    public w0(String id) {
        super(id);
    }
}
