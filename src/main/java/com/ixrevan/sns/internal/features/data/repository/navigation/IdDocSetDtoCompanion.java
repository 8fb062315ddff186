package com.ixrevan.sns.internal.features.data.repository.navigation;

import unnamed.xg1;

/**
 * Exposes the shared IdDocSetDtoSerializer instance.
 */
public final class IdDocSetDtoCompanion {
    public final xg1 serializer() {
        return IdDocSetDtoSerializer.instance;
    }
}
