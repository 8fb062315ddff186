/*
 * Returns the single AgreementDto serializer instance from AgreementDtoSerializer.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

public final class AgreementDtoCompanion {
    public final KSerializer serializer() {
        return AgreementDtoSerializer.instance;
    }
}
