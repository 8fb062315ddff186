/*
 * Models the applicant's review in the app, next to the status names used on the wire.
 * reviewStatus is non-null here, so any mapping from the wire form has to supply a status.
 */
package com.ixrevan.sns.internal.features.data.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The review of the applicant on a verification level, as the navigation state carries it. */
data class ApplicantReview(
    val reviewId: Int?,
    val reviewStatus: ReviewStatusType,
    val reviewLevel: Int?,
    val reviewDate: String?,
    val reviewer: Reviewer?,
    val updatedAt: Long?,
    val createdAt: Long?,
    val reviewComment: String?,
    val levelName: String?,
)

@Serializable
enum class ReviewStatusType {
    /**
     * Unknown has no SerialName, so its wire name is its own, "Unknown".
     */
    @SerialName("init") Init,
    @SerialName("pending") Pending,
    @SerialName("completed") Completed,
    Unknown,
}

class Reviewer
