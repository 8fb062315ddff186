/*
 * Immutable state, items, event and intents of the consent screen. Each agreement is wrapped with
 * its list position as its id.
 */
package com.ixrevan.sns.internal.features.presentation.consent

import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewStateContext
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteAgreement

/** An agreement of the consent screen; [id] is its position in the agreement list. */
data class AgreementItem(val id: Int, val agreement: RemoteAgreement) {
    /**
     * Read from the wrapped agreement on each access.
     */
    val title get() = agreement.title
}

data class ConsentViewState(val context: ViewStateContext, val selected: Int?, val agreements: List<AgreementItem>?)

/** Shows the title and the link of the agreement being accepted. */
data class AgreementInfoEvent(val agreementTitle: String, val agreementLink: String)

/** Accepts the selected agreement and the required ones. */
data object LoadAgreementsIntent : ScreenIntent

data class SelectAgreementIntent(val agreementId: String) : ScreenIntent

/**
 * Selects by list position, while SelectAgreementIntent carries a string id; the index may be
 * null.
 */
data class SelectAgreementIndexIntent(val index: Int?) : ScreenIntent
