package com.ixrevan.sns.internal.features.data.repository.navigation;

import unnamed.xg1;

/**
 * Exposes the shared AgreementDtoSerializer instance for AgreementDto.
 */
public final class AgreementDtoCompanion {
    public final xg1 serializer() {
        return AgreementDtoSerializer.instance;
    }
}
