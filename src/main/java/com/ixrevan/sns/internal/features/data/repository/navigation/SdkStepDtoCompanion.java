package com.ixrevan.sns.internal.features.data.repository.navigation;

import unnamed.xg1;

/**
 * Exposes the shared SdkStepDtoSerializer instance.
 */
public final class SdkStepDtoCompanion {
    public final xg1 serializer() {
        return SdkStepDtoSerializer.instance;
    }
}
