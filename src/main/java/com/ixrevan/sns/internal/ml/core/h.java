/*
 * Keeps the most recent value passed to a, overwriting the previous one, and returns that value
 * unchanged so the call can be used inline.
 */
package com.ixrevan.sns.internal.ml.core;

/**
 * Holder of the last result of an on-device model.
 */
public class h {
    public Object result;

    /**
     * Takes a result of the model and returns it.
     */
    public static Object a(h holder, Object result) {
        holder.result = result;
        return result;
    }
}
