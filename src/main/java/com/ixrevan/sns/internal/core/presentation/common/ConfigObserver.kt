package com.ixrevan.sns.internal.core.presentation.common

import com.ixrevan.sns.internal.features.data.model.common.AppConfig
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdController
import unnamed.od4
import unnamed.t90

internal class ConfigObserver(
    private val viewModel: SumsubIdController,
    private val callback: (AppConfig) -> Unit,
) : suspend (t90) -> Unit {

    override suspend fun invoke(scope: t90) {
        val config = viewModel.host.viewModel().getConfig()
        // A null config produces no callback.
        if (config != null) {
            // This check runs after the config is read; when it is false, nothing is delivered.
            if (!od4.d(scope)) return
            callback(config)
        }
    }
}
