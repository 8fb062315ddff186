/*
 * Adds no data; its type tells the kind.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * A title.
 */
public class w extends d1 {
    public w(String id) {
        super(id);
    }
}
