/*
 * Returns the IdDocSetDto serializer singleton.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

public final class IdDocSetDtoCompanion {
    public final KSerializer serializer() {
        return IdDocSetDtoSerializer.instance;
    }
}
