/*
 * Tracks the selected agreement id and confirms agreements through the navigation repository.
 * AgreementsProvider collects the agreements of the current navigation step.
 */
package com.ixrevan.sns.internal.features.presentation.agreement

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteAgreement
import com.ixrevan.sns.internal.features.data.repository.navigation.NavigationRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** The agreements of the current step, as the verification server offers and accepts them. */
class AgreementInteractor(private val repository: NavigationRepository) {
    val agreementsProvider = AgreementsProvider(repository)
    /**
     * Null until selectAgreement is first called.
     */
    val selectedAgreementId = MutableStateFlow<String?>(null)

    fun selectAgreement(agreementId: String) {
        selectedAgreementId.value = agreementId
    }

    /**
     * Hands the given agreements straight to the repository's confirmAgreements and returns its
     * result.
     */
    suspend fun loadAgreements(agreements: List<RemoteAgreement>) = repository.confirmAgreements(agreements)
}

/** Reads the agreements from the last navigation state, so repeated reads make no new request. */
class AgreementsProvider(private val repository: NavigationRepository) {
    suspend fun fetchAgreements(): List<RemoteAgreement>? {
        // Null when the state fetch fails or the current step carries no agreement data.
        val agreements = repository.getNavigationState(false).getOrNull()?.navigation?.data?.agreements ?: return null
        // Main items come before extra items; entries without an agreement are dropped, so the
        // list may be empty.
        return (agreements.items + agreements.extraItems).mapNotNull { it.agreement }
    }
}
