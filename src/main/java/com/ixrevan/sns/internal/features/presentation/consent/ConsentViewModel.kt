/*
 * Runs the consent screen by pairing a saved agreement index with the agreement list that
 * agreementsProvider returns. The view state combines that saved index with an indexed copy of the
 * list. A LoadAgreementsIntent works on a background dispatcher. It resolves the chosen agreement
 * and fires an AgreementInfoEvent with its title and link. It then passes the chosen and filtered
 * agreements to AgreementInteractor, and either finishes or fires an ErrorScreenEvent. If no index
 * was saved, the title falls back to "Other" and the link is empty.
 */
package com.ixrevan.sns.internal.features.presentation.consent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.ErrorScreenEvent
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.StatefulViewModel
import com.ixrevan.sns.core.presentation.base.ViewStateContext
import com.ixrevan.sns.core.presentation.base.ViewStateFactory
import com.ixrevan.sns.internal.core.common.AppDispatchers
import com.ixrevan.sns.internal.core.common.LoadOutcome
import com.ixrevan.sns.internal.core.domain.DomainServices
import com.ixrevan.sns.internal.core.presentation.screen.base.PreferenceProperty
import com.ixrevan.sns.internal.features.data.model.common.ErrorWrapper
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteAgreement
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.agreement.AgreementInteractor
import com.ixrevan.sns.internal.features.presentation.utils.AgreementFilterHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class ConsentViewModel(
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository?,
    domain: DomainServices,
    private val agreementInteractor: AgreementInteractor,
    preferences: SavedStateHandle,
) : StatefulViewModel(
    commonRepository,
    dynamicRepository,
    ViewStateFactory(3)
) {

    /**
     * Built from the domain services and applied to each fetched agreement in filterAgreements.
     */
    private val agreementFilter = AgreementFilterHolder(domain)

    // Index of the selected agreement in the unfiltered agreement list.
    private var selectedAgreement: Int? by PreferenceProperty(preferences, "consent_selected_agreement", null, false)
    /**
     * Reads the same saved-state key as selectedAgreement, so the view state can observe the saved
     * index as a flow.
     */
    private val selectedAgreementFlow = preferences.getStateFlow<Int?>("consent_selected_agreement", null)

    init {
        // Starts a fetch as soon as the model is created, before any intent arrives.
        viewModelScope.launch {
            agreementInteractor.agreementsProvider.fetchAgreements()
        }
    }

    /**
     * Each collection calls fetchAgreements again. Each agreement is paired with its position, so
     * the third one gets 2. The flow emits null when the provider returns null.
     */
    private val agreementsFlow = flow {
        emit(agreementInteractor.agreementsProvider.fetchAgreements()?.mapIndexed(::AgreementItem))
    }

    private suspend fun loadSelectedAgreement(): RemoteAgreement? {
        // The index is applied to the unfiltered list. An out-of-range index or a null list gives
        // null instead of throwing.
        return selectedAgreement?.let { agreementId ->
            agreementInteractor.agreementsProvider.fetchAgreements()?.getOrNull(agreementId)
        }
    }

    private suspend fun loadAgreements(selected: RemoteAgreement?) {
        // The selected agreement goes first, followed by every other agreement that passes the filter.
        val agreements = (selected?.let { listOf(it) }.orEmpty() + filterAgreements()).distinct()
        // Having nothing to load counts as a normal finish, not an error.
        if (agreements.isEmpty()) {
            finish(LoadOutcome(false), true)
            return
        }

        // Only the failure is inspected; any success value is ignored.
        val error = agreementInteractor.loadAgreements(agreements).exceptionOrNull()
        if (error != null) {
            fireEvent(ErrorScreenEvent(ErrorWrapper(error), "Agreements", null, null))
        } else {
            finish(LoadOutcome(false), true)
        }
    }

    private suspend fun findSelectedAgreement(): AgreementItem? =
        agreementsFlow.first()?.find { it.id == selectedAgreement }

    private suspend fun filterAgreements(): List<RemoteAgreement> {
        return agreementInteractor.agreementsProvider
            .fetchAgreements()
            .orEmpty()
            .filter {
                agreementFilter.filter(it)
            }
    }

    override fun buildViewStateFlow(context: ViewStateContext) =
        combine(selectedAgreementFlow, agreementsFlow) { selected, agreements ->
            ConsentViewState(context, selected, agreements)
        }.catch { }

    override val documentType: String
        get() = "Agreements"

    override fun intent(intent: ScreenIntent) {
        when (intent) {
            is LoadAgreementsIntent -> {
                showProgress(true)
                viewModelScope.launch(AppDispatchers.background) {
                    try {
                        val agreement = loadSelectedAgreement()
                        // A missing or empty title becomes "Other".
                        val screenTitle = findSelectedAgreement()?.title?.text?.takeIf { it.isNotEmpty() } ?: "Other"
                        val url = agreement?.content?.url.orEmpty()
                        fireEvent(AgreementInfoEvent(agreementTitle = screenTitle, agreementLink = url))
                        loadAgreements(agreement)
                    } finally {
                        showProgress(false)
                    }
                }
            }
            is SelectAgreementIntent -> agreementInteractor.selectAgreement(intent.agreementId)
            is SelectAgreementIndexIntent -> selectedAgreement = intent.index
        }
    }

}
