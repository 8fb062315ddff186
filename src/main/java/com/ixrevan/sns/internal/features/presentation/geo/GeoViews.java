/*
 * Static-only helper; provide returns the holder's value as it stands at call time, possibly null.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.features.domain.utils.ValueHolder;

public final class GeoViews {
    private GeoViews() {
    }

    /**
     * The value the holder has now.
     */
    public static Object provide(ValueHolder holder) {
        return holder.value;
    }
}
