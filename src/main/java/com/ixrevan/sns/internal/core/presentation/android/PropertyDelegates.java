/*
 * Builds a PropertyReference1Impl from owner, name, JVM signature and flags, without passing it
 * through Reflection as PropertyReferences.of does.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.PropertyReference1Impl;

/** The Kotlin property references that delegated properties are handed. */
public final class PropertyDelegates {
    private PropertyDelegates() {
    }

    public static PropertyReference propertyReference(Class owner, String name, String signature, int flags) {
        return new PropertyReference1Impl(owner, name, signature, flags);
    }
}
