/*
 * Wire models of the review in the navigation state. Every field defaults to null, so a partial
 * JSON object still decodes. Reviewer data has no fields on either side, so toReviewer builds an
 * empty Reviewer whatever the response holds.
 */
package com.ixrevan.sns.internal.features.data.model.common.remote.response

import com.ixrevan.sns.internal.features.data.model.common.ReviewStatusType
import com.ixrevan.sns.internal.features.data.model.common.Reviewer
import kotlinx.serialization.Serializable

/** Wire form of the applicant's review in the navigation state. */
@Serializable
class ApplicantReviewResponse(
    @JvmField val reviewId: Int? = null,
    @JvmField val reviewStatus: ReviewStatusType? = null,
    @JvmField val reviewLevel: Int? = null,
    @JvmField val reviewDate: String? = null,
    @JvmField val reviewer: ReviewerResponse? = null,
    @JvmField val createdAt: Long? = null,
    @JvmField val updatedAt: Long? = null,
    @JvmField val reviewComment: String? = null,
    @JvmField val levelName: String? = null,
)

@Serializable
class ReviewerResponse

object ReviewerMapper {
    @JvmStatic
    fun toReviewer(response: ReviewerResponse) = Reviewer()
}

/** Step settings the server sends with a step; a message step shows them. */
@Serializable
class StepOptionsResponse
