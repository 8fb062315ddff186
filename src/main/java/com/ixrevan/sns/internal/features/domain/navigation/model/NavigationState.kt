/*
 * Models the server's navigation state as immutable data. The current step is a sealed StepType,
 * and each DocumentStep subclass builds its document type from its type string. Helpers at the end
 * compare two states by their step, tell document steps apart, and map a step to the type reported
 * with its errors. Steps that are not document steps map to TYPE_UNKNOWN.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.ApplicantReview
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.PrefilledContact
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem
import com.ixrevan.sns.internal.features.data.model.common.remote.ParamsConfig
import com.ixrevan.sns.internal.features.data.model.common.remote.response.StepOptionsResponse

/**
 * Where the applicant stands in the verification flow, as the server says: what the user may do, the current
 * step, the state's version (sent back with every move), the navigation params and the applicant's review.
 */
data class NavigationState(
    val actions: NavigationFlags,
    val navigation: CurrentStep,
    val version: String?,
    val agreements: NavigationParams?,
    val levelContext: ApplicantReview?,
)

data class NavigationFlags(val canSkip: Boolean, val secondFlag: Boolean, val thirdFlag: Boolean)

data class NavigationParams(val values: Map<String, String>?, val extraValues: Map<String, String>?, val config: ParamsConfig?)

/**
 * Equality covers step, data, isRequired and visibility. isRequired and visibility may be null.
 */
data class CurrentStep(val step: StepType, val data: StepData, val isRequired: Boolean?, val visibility: DisplayMode?) {
    /** The public id of the step: the document type of a document step; other steps have none. */
    val stepId: String?
        get() = (step as? DocumentStep)?.documentType?.value
}

data class StepData(val response: StepOptionsResponse?, val agreements: StepAgreements?)

/**
 * items and extraItems stay separate; AgreementsProvider joins them, items first.
 */
data class StepAgreements(val items: List<AgreementItem>, val extraItems: List<AgreementItem>, val isConfirmed: Boolean)

/**
 * Only these two modes exist, and CurrentStep.visibility may also be null.
 */
sealed interface DisplayMode

data object MinimalDisplayMode : DisplayMode

data object StepDisabled : DisplayMode

/** The kind of a step; the server's step names in comments. */
sealed class StepType

data object IntroStep : StepType() // welcome

data object FinishedStep : StepType() // welcomeWithAgreement

data object MessageStep : StepType() // agreement

data object ReviewStep : StepType() // resubmissionOverview

data object ExitStep : StepType() // restrictedAccess

data object PendingStep : StepType() // verificationInProgress

data object CompletedStep : StepType() // verificationCompleted

data object DelegatedStep : StepType() // videoIdent

/**
 * Carries the name of an unmatched step, which may be null; two unsupported steps are equal only
 * when their names match.
 */
data class UnsupportedStep(val name: String?) : StepType()

/** A step of an "idDocSet": the applicant provides a document of [documentType]. */
sealed class DocumentStep(type: String) : StepType() {
    /**
     * Built from the constructor's type string on every instance. It is not part of equals, but
     * the subclasses' own type field is, so equal steps share a document type.
     */
    val documentType = DocumentType(type)
}

data class IdDocStep(val type: String) : DocumentStep(type) // IDENTITY

data class IdDocWithOptionsStep(val type: String, val options: PrefilledContact?) : DocumentStep(type) // EMAIL_VERIFICATION

data class IdDocWithSettingsStep(val type: String, val settings: PrefilledContact?) : DocumentStep(type) // PHONE_VERIFICATION

data class VideoStep(val type: String, val mode: String?) : DocumentStep(type) // SELFIE, mode = videoRequired

data class DocumentTypeStep(val type: String, val captureMode: String?) : DocumentStep(type) { // PROOF_OF_RESIDENCE
    /**
     * Any non-null capture mode counts as preselected.
     */
    fun isPreselected() = captureMode != null
}

data class SkippableDocumentStep(val type: String) : DocumentStep(type) // E_KYC

data class ImageUploadStep(val type: String) : DocumentStep(type) // E_SIGN

data class ExtraDocumentStep(val type: String) : DocumentStep(type) // APPLICANT_DATA

data class QuestionnaireStep(val type: String, val questionnaire: String?) : DocumentStep(type) // QUESTIONNAIRE

data class UnsupportedDocumentStep(val type: String) : DocumentStep(type) // PAYMENT_METHODS

/**
 * Only type is kept, so two default steps are equal when their types match.
 */
data class DefaultDocumentStep(val type: String) : DocumentStep(type) // any other type

/** Whether both states are on the same step; two missing states count as the same. */
fun NavigationState?.isFormGroup(other: NavigationState?) = this?.navigation?.step == other?.navigation?.step

/** Whether the user is collecting documents, which a move of the server does not interrupt. */
fun StepType.isCollection() = this is DocumentStep

/** The public type of the step reported with its errors. */
fun StepType.toStepType() = (this as? DocumentStep)?.documentType ?: DocumentType("TYPE_UNKNOWN")
