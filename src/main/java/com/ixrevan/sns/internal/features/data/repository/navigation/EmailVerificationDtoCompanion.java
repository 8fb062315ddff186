/*
 * Returns the EmailVerificationDto serializer singleton.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.KSerializer;

public final class EmailVerificationDtoCompanion {
    public final KSerializer serializer() {
        return EmailVerificationDtoSerializer.instance;
    }
}
