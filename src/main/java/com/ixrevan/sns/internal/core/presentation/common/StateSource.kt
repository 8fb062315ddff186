/*
 * StateFlow always holds a current value, so collectors start with one.
 */
package com.ixrevan.sns.internal.core.presentation.common

import kotlinx.coroutines.flow.StateFlow

/** A view model whose [state] a controller collects. */
interface StateSource<T> {
    val state: StateFlow<T>
}
