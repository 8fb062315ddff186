/*
 * A value type whose only member is its static companion, an l1.
 */
package com.ixrevan.sentry;

/** A serializable value of this package; l1 is its companion, k1 its serializer. Its fields are not known. */
public final class m1 {
    public static final l1 Companion = new l1();
}
