/*
 * Screen types the router hands to the host: two singleton screens, a message screen over step
 * options, and many DocumentScreen subclasses. Each document screen wraps a Document and adds at
 * most one extra value. Every one starts with a QuestionnaireState built from its document's type,
 * which callers may replace or clear.
 */
package com.ixrevan.sns.internal.features.presentation.main

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.FieldKey
import com.ixrevan.sns.internal.features.data.model.common.PrefilledContact
import com.ixrevan.sns.internal.features.data.model.common.QuestionnaireState
import com.ixrevan.sns.internal.features.data.model.common.remote.response.StepOptionsResponse

/** A screen of the verification flow, as the router hands it to the host to show. */
interface Screen

data object IntroScreen : Screen

data object CompletionScreen : Screen

/**
 * Requires non-null step options, so a step without a response cannot become a message screen.
 */
class MessageScreen(val response: StepOptionsResponse) : Screen

/** A screen where the applicant provides [document]; [state] is how the document shows in the documents list. */
abstract class DocumentScreen(val document: Document) : Screen {
    /**
     * Built at construction from document.type, with the other fields null and one flag true. The
     * field is public and mutable and may be set to null.
     */
    @JvmField
    var state: QuestionnaireState? = QuestionnaireState(document.type, null, null, true, null, null)
}

class IdDocScreen(document: Document) : DocumentScreen(document)

class IdDocWithOptionsScreen(document: Document, val options: PrefilledContact?) : DocumentScreen(document)

class IdDocWithSettingsScreen(document: Document, val settings: PrefilledContact?) : DocumentScreen(document)

class ImageUploadScreen(document: Document) : DocumentScreen(document)

class VideoCaptureScreen(document: Document) : DocumentScreen(document)

class VideoRecordScreen(document: Document) : DocumentScreen(document)

class VideoFallbackScreen(document: Document) : DocumentScreen(document)

class PaymentMethodsScreen(document: Document) : DocumentScreen(document)

class DocumentTypeScreen(document: Document) : DocumentScreen(document)

/**
 * canSkip is fixed at construction, and preselected and skippable screens differ only by class.
 */
class PreselectedDocumentScreen(document: Document, val canSkip: Boolean) : DocumentScreen(document)

class SkippableDocumentScreen(document: Document, val canSkip: Boolean) : DocumentScreen(document)

class ExtraDocumentScreen(document: Document) : DocumentScreen(document)

class DefaultDocumentScreen(document: Document) : DocumentScreen(document)

/**
 * questionnaireId may be null.
 */
class QuestionnaireScreen(document: Document, val questionnaireId: String?) : DocumentScreen(document)

class StandardDocumentScreen(document: Document) : DocumentScreen(document)

class ChoiceScreen(document: Document) : DocumentScreen(document)

class SignScreen(document: Document) : DocumentScreen(document)

/** A form of the applicant's data; [fields] are the fields it asks for, null for those the level sets. */
class FormDocumentScreen(document: Document, val fields: List<FieldKey>?) : DocumentScreen(document)
