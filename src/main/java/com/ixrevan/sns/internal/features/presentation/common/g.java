/*
 * Holds one i in a public field, null until assigned.
 */
package com.ixrevan.sns.internal.features.presentation.common;

/**
 * A screen that shows the common document item i.
 */
public class g {
    public i item;
}
