/*
 * Builds a Kotlin property reference from owner, property name, JVM signature and flags and passes
 * it through Reflection.property1, so Java code can hand a KProperty to property delegates.
 */
package com.ixrevan.sns.core.presentation.base;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PropertyReferences {
    private PropertyReferences() {
    }

    /**
     * The property of owner named name, as a Kotlin property reference.
     */
    public static KProperty of(Class owner, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
