/*
 * Holds the applicant data read from documents together with level settings per document type.
 * DocumentDetails has mutable public fields that callers fill in; DocumentTypeInfo answers how a
 * type is captured by comparing its raw videoRequired string to the VideoRequiredType values. The
 * smaller types describe list items, document sides and the files of a document.
 */
package com.ixrevan.sns.internal.features.data.model.common

import java.io.File

/** The applicant's data for the documents: the fields read from them, the address, the identity, and per-type settings. */
class DocumentFields(
    val details: DocumentDetails?,
    val address: String?,
    val identity: String?,
    private val typeInfos: Map<DocumentType, DocumentTypeInfo>,
) {
    /**
     * Null when the level has no entry for the type. Keys compare by DocumentType's data-class
     * equality, so the value string must match exactly, with no prefix matching.
     */
    fun getTypeInfo(type: DocumentType) = typeInfos[type]
}

/** The fields read from the applicant's documents; [fieldMaps] holds the fields without a place of their own. */
class DocumentDetails(
    @JvmField var firstName: String? = null,
    @JvmField var lastName: String? = null,
    @JvmField var middleName: String? = null,
    @JvmField var dateOfBirth: String? = null,
    @JvmField var country: String? = null,
    @JvmField var city: String? = null,
    @JvmField var postCode: String? = null,
    @JvmField var street: String? = null,
    @JvmField var state: String? = null,
    @JvmField var nationality: String? = null,
    @JvmField var documentNumber: String? = null,
    @JvmField var fieldMaps: List<Map<String, Any?>>? = null,
)

/** What the level sets for a document type: its questionnaire, how a selfie is taken, the document kinds offered. */
class DocumentTypeInfo(
    @JvmField val questionnaireId: String?,
    @JvmField val defaultQuestionnaireId: String?,
    @JvmField val videoRequired: String?,
    private val metadata: List<String>,
) {
    fun isVideoCapture() = videoRequired == VideoRequiredType.Disabled.value

    /**
     * True only for "photoRequired"; a null or any other string gives false.
     */
    fun isImageUpload() = videoRequired == VideoRequiredType.PhotoRequired.value

    /**
     * True for an empty list.
     */
    fun hasNoMetadata() = metadata.isEmpty()
}

/**
 * The value strings are exactly what the checks above compare videoRequired against.
 */
enum class VideoRequiredType(val value: String) { Enabled("enabled"), Disabled("disabled"), PhotoRequired("photoRequired") }

/** How a document shows as an item of the documents list. */
data class QuestionnaireState(
    @JvmField val type: DocumentType,
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val enabled: Boolean,
    @JvmField val description: CharSequence?,
    @JvmField val payload: Any?,
)

enum class IdentitySide { Front, Back }

/** A file of a document: an image, or a PDF whose pages are its photos. */
class DocumentPart(@JvmField val file: File, @JvmField val mimeType: String?) {
    /**
     * Exact match: a null or differently cased type such as "application/PDF" counts as not a PDF.
     */
    fun isPdf() = mimeType == "application/pdf"
}
