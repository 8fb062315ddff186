/*
 * Static-only helper whose a sets the item on the given g and returns the unit value.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import unnamed.UnitValue;

/**
 * Hands a document item to the screen that shows it.
 */
public final class f {
    private f() {
    }

    public static Object a(g screen, i item) {
        screen.item = item;
        return UnitValue.INSTANCE;
    }
}
