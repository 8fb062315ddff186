package com.ixrevan.sns.internal.features.domain.documents

/** Whether a document has one side or two; unknown until its type tells. */
enum class DocumentSideness { UNKNOWN }
