package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.internal.features.data.model.common.AppConfig
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class ConfigObserver(
    private val viewModel: SumsubIdController,
    private val callback: (AppConfig) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val config = viewModel.host.viewModel.getConfig()
        // A null config produces no callback.
        if (config != null) {
            // This check runs after the config is read; when it is false, nothing is delivered.
            if (!scope.isActive) return
            callback(config)
        }
    }
}
