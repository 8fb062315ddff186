/*
 * Returns the single shared serializer; every call answers the same instance.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

/**
 * Exposes the shared ServerNavigationStateDtoSerializer instance.
 */
public final class ServerNavigationStateDtoCompanion {
    public final KSerializer serializer() {
        return ServerNavigationStateDtoSerializer.instance;
    }
}
