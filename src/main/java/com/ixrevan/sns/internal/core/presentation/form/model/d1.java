/*
 * Base of every form item class here; subclasses only pass their id up.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A field of a form, as a list item.
 */
public class d1 {
    public final String id;

    public d1(String id) {
        this.id = id;
    }
}
