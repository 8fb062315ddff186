/*
 * No own fields; d1 keeps the id it is given.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A space.
 */
public class y extends d1 {
    public y(String id) {
        super(id);
    }
}
