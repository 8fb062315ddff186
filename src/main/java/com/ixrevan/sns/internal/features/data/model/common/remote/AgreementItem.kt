/*
 * Serializable agreement models in which every field defaults to null, so JSON that lacks a key
 * still decodes. withCustom returns a copy with only custom replaced; the item passed in is left
 * as it was.
 */
package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/** An agreement offered on a step; [custom] tells whether it came from the step's custom list. */
@Serializable
data class AgreementItem(val agreement: RemoteAgreement? = null, val custom: Boolean? = null) {
    companion object {
        @JvmStatic
        fun withCustom(item: AgreementItem, custom: Boolean?) = item.copy(custom = custom)
    }
}

/** An agreement text: its title, the link to its content, and whether it must always be accepted. */
@Serializable
data class RemoteAgreement(
    val id: String? = null,
    val title: Title? = null,
    val content: Content? = null,
    val required: Boolean? = null,
) {
    @Serializable
    data class Title(val text: String? = null)

    @Serializable
    data class Content(val url: String? = null)
}

/** Level settings sent with the navigation params; passed on as they come. */
@Serializable
class ParamsConfig
