package com.ixrevan.sns.internal.features.data.repository.navigation;

import unnamed.xg1;

/**
 * Exposes the shared EmailVerificationDtoSerializer instance.
 */
public final class EmailVerificationDtoCompanion {
    public final xg1 serializer() {
        return EmailVerificationDtoSerializer.instance;
    }
}
