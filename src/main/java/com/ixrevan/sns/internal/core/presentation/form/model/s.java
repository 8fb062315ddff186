/*
 * Carries only d1's id; the class names the kind.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A date field.
 */
public class s extends d1 {
    public s(String id) {
        super(id);
    }
}
