/*
 * Forwards to SdkStepDto.Companion.serializer() and returns whatever it supplies.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

public final class SdkStepDtoCompanion {
    public final KSerializer serializer() {
        return SdkStepDto.Companion.serializer();
    }
}
