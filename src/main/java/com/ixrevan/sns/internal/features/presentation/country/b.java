/*
 * Immutable holder of a single string a, set at construction.
 */
package com.ixrevan.sns.internal.features.presentation.country;

/**
 * A country, by its code a.
 */
public class b {
    public final String a;

    public b(String a) {
        this.a = a;
    }
}
