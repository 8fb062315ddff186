/*
 * Wire models of a navigation state's step, the actions allowed on it and its params. Every field
 * defaults to null, so a step that lacks a key still decodes. The idDocSet, emailVerification and
 * agreement fields use their own serializers rather than the default ones; the rest decode by
 * their declared types.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import com.ixrevan.sns.internal.features.data.model.common.remote.ParamsConfig
import com.ixrevan.sns.internal.features.data.model.common.remote.response.StepOptionsResponse
import kotlinx.serialization.Serializable

/** Wire form of the current step. [name] picks the step kind, [idDocSetType] the document kind of an "idDocSet" step. */
@Serializable
class SdkStepDto(
    @JvmField val name: String? = null,
    @JvmField val idDocSetType: String? = null,
    @JvmField @Serializable(with = IdDocSetDtoSerializer::class) val idDocSet: IdDocSetDto? = null,
    @JvmField @Serializable(with = EmailVerificationDtoSerializer::class) val emailVerification: EmailVerificationDto? = null,
    @JvmField val phoneVerification: PhoneVerificationDto? = null,
    @JvmField val options: StepOptionsResponse? = null,
    @JvmField @Serializable(with = AgreementDtoSerializer::class) val agreement: AgreementDto? = null,
    @JvmField val stepFlag: Boolean? = null,
    @JvmField val displayMode: String? = null,
)

/** Prefilled phone for a phone verification step, and whether it stays fixed when present. */
@Serializable
class PhoneVerificationDto(
    @JvmField val phone: String? = null,
    @JvmField val immutablePhoneIfPresent: Boolean? = null,
)

/** What the user may do on the current step; firstFlag is whether the step can be skipped. */
@Serializable
class NavigationDto(
    @JvmField val firstFlag: Boolean? = null,
    @JvmField val secondFlag: Boolean? = null,
    @JvmField val thirdFlag: Boolean? = null,
)

/**
 * values and extraValues are plain string maps. ParamsConfig declares no properties, so any keys
 * inside config are dropped when the decoder ignores unknown keys.
 */
@Serializable
class NavigationParamsDto(
    @JvmField val values: Map<String, String>? = null,
    @JvmField val extraValues: Map<String, String>? = null,
    @JvmField val config: ParamsConfig? = null,
)
