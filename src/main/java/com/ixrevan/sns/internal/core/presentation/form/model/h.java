/*
 * Marks its kind by class alone and keeps d1's id.
 */
package com.ixrevan.sns.internal.core.presentation.form.model;

/**
 * An image.
 */
public class h extends d1 {
    public h(String id) {
        super(id);
    }
}
