package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.internal.features.data.repository.dynamic.LocalizedStrings
import unnamed.od4
import unnamed.t90

internal class StringsObserver(
    private val viewModel: BaseLifecycleController,
    private val callback: (LocalizedStrings) -> Unit,
) : suspend (t90) -> Unit {

    override suspend fun invoke(scope: t90) {
        // Strings are not null-checked; only the od4.d(scope) check can stop delivery.
        val strings = viewModel.host.viewModel().getStrings()
        if (!od4.d(scope)) return
        callback(strings)
    }
}
