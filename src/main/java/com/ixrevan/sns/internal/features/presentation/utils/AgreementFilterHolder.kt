/*
 * A predicate over remote agreements: filter is true only when required is exactly true, so any
 * other value gives false.
 */
package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.internal.core.domain.DomainServices
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteAgreement

/** Picks the agreements accepted along with the one the user selected: the required ones. */
class AgreementFilterHolder(val domain: DomainServices) {
    fun filter(agreement: RemoteAgreement) = agreement.required == true
}
