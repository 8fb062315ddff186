/*
 * background is the IO dispatcher, on which loadFileFromUri runs its blocking file copy.
 */
package com.ixrevan.sns.internal.core.common;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine contexts the SDK runs its work on.
 */
public final class AppDispatchers {
    public static final CoroutineContext background = Dispatchers.getIO();

    private AppDispatchers() {
    }
}
