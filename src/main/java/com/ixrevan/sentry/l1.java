/*
 * Returns the ValueSerializer held in k1.a from serializer().
 */
package com.ixrevan.sentry;

import unnamed.ValueSerializer;

public final class l1 {
    public final ValueSerializer serializer() {
        return k1.a;
    }
}
