/*
 * A public mutable slot, null until someone assigns value.
 */
package com.ixrevan.sns.internal.features.domain.utils;

/**
 * A value that is set later.
 */
public class ValueHolder {
    public Object value;
}
