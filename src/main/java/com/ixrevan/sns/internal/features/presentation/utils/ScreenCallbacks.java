/*
 * Screen hooks for toggling loading and processing indicators, and for a suspending load of photo
 * bitmaps.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ScreenCallbacks {
    void setLoading(boolean loading);

    void setProcessing(boolean processing);

    Object loadPhotoBitmaps(BitmapsWithProperties bitmapsWithProperties, List list, Continuation continuation);
}
