/*
 * Keeps the flow's navigation state and the applicant's review in state flows that screens
 * observe. NavigationUseCase fills applicantReview from a given state, or from the repository when
 * none is given.
 */
package com.ixrevan.sns.internal.features.domain.navigation

import com.ixrevan.sns.internal.features.data.model.common.ApplicantReview
import com.ixrevan.sns.internal.features.data.repository.navigation.NavigationRepository
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Moves the applicant through the verification flow. */
interface NavigationRouter {
    val state: StateFlow<NavigationState?>
}

/** The navigation state the router keeps and the screens read. */
class NavigationStore {
    val mutableState = MutableStateFlow<NavigationState?>(null)
    /**
     * A read-only view for observers; writes go through mutableState.
     */
    val stateFlow: StateFlow<NavigationState?> = mutableState.asStateFlow()
}

/** What the flow knows about the applicant: the review of the latest state and the level context. */
class NavigationUseCase(private val repository: NavigationRepository) {
    val applicantReview = MutableStateFlow<ApplicantReview?>(null)
    val levelContextUpdater = LevelContextUpdater()

    /** Takes the review from [state], or from the server when there is none. */
    suspend fun refreshApplicant(state: NavigationState?) {
        // A null state triggers a repository fetch; if that fails or yields null, the method
        // returns and the previous review is left in place.
        val current = state ?: repository.getNavigationState(true).getOrNull() ?: return
        // A state with no levelContext clears applicantReview to null.
        applicantReview.value = current.levelContext
    }

    suspend fun reloadApplicant() = refreshApplicant(null)
}

class LevelContextUpdater {
    val levelContext = MutableStateFlow<ApplicantReview?>(null)

    fun update(context: ApplicantReview) {
        levelContext.value = context
    }
}
