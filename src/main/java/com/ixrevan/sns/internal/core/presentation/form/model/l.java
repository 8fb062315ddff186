/*
 * The class alone marks the kind; the id comes from d1.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A check box field.
 */
public class l extends d1 {
    public l(String id) {
        super(id);
    }
}
