/*
 * A suspending callback that loads localized strings through the controller host's view model. It
 * passes them to callback unless the coroutine scope is no longer active by then.
 */
package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class StringsObserver(
    private val viewModel: BaseLifecycleController,
    private val callback: (LocalizedStrings) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Strings are not null-checked; only the scope.isActive check can stop delivery.
        val strings = viewModel.host.viewModel.getStrings()
        if (!scope.isActive) return
        callback(strings)
    }
}
