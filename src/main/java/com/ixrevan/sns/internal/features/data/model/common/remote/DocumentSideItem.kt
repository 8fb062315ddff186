package com.ixrevan.sns.internal.features.data.model.common.remote

import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import java.io.Serializable

/** A document side uploaded as [id]; [side] is null for a document without sides. */
data class DocumentSideItem(@JvmField val side: IdentitySide?, val id: String) : Serializable
