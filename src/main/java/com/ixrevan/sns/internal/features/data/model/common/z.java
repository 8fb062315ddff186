/*
 * Holds one option value, fixed at construction.
 */
package com.ixrevan.sns.internal.features.data.model.common;

/**
 * An option of a choice, by its value a.
 */
public class z {
    public final String a;

    public z(String a) {
        this.a = a;
    }
}
