/*
 * Models a document by its type and status, with prefix checks on the type string that decide
 * which kind of step serves it. Also holds the small prefilled-contact and error carriers passed
 * between screens.
 */
package com.ixrevan.sns.internal.features.data.model.common

/**
 * A document the applicant provides for a step, by its type. [status] is the applicant's status for it, when known;
 * [hasNoSideness] tells a document without front and back sides.
 */
data class Document(val type: DocumentType, val status: String?, val hasNoSideness: Boolean = false)

/** A document set type such as "IDENTITY" or "SELFIE"; also the public type of a step. */
data class DocumentType(@JvmField val value: String) {
    /** A type that none of the kinds below serves, as the server navigation maps it. */
    fun isDefaultType() = KINDS.none { value.startsWith(it) }

    fun isForm() = value.startsWith("APPLICANT_DATA")

    /**
     * Prefix match: "SELFIE_VIDEO" is standard too.
     */
    fun isStandard() = value.startsWith("IDENTITY") || value.startsWith("SELFIE")

    fun isChoice() = value.startsWith("PHONE_VERIFICATION")

    fun isTypeSelection() = value.startsWith("PROOF_OF_RESIDENCE")

    private companion object {
        // Any new kind must be added here, or isDefaultType keeps answering true for it.
        val KINDS = listOf("APPLICANT_DATA", "EMAIL_VERIFICATION", "PHONE_VERIFICATION", "IDENTITY", "SELFIE",
            "PROOF_OF_RESIDENCE", "E_KYC", "E_SIGN", "QUESTIONNAIRE", "PAYMENT_METHODS")
    }
}

/** A contact (email or phone) the server fills in for a verification step; [immutable] keeps the user from changing it. */
data class PrefilledContact(val value: String?, val immutable: Boolean)

/** A failure handed to an error screen. */
data class ErrorWrapper(val error: Throwable)
