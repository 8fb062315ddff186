/*
 * Holds the email-verification settings of a step: a possibly prefilled address and whether it may
 * be edited. EmailVerificationDtoSerializer builds it through the seen-mask constructor.
 * ServerNavigationStateMapper turns it into a PrefilledContact, treating a null flag as false.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.Serializable;
import unnamed.ObjectUtils;

@Serializable
public final class EmailVerificationDto {
    public static final EmailVerificationDtoCompanion Companion = new EmailVerificationDtoCompanion();

    public final String email;
    public final Boolean immutableEmailIfPresent;

    /**
     * The parameter order differs from the bit order. Bit 1 guards email, which is the third
     * argument, and bit 2 guards immutableEmailIfPresent, which is the second. Callers must pass
     * arguments in this order.
     */
    public EmailVerificationDto(int seen, Boolean immutableEmailIfPresent, String email) {
        if ((seen & 1) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seen & 2) == 0) {
            this.immutableEmailIfPresent = null;
            return;
        }
        this.immutableEmailIfPresent = immutableEmailIfPresent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailVerificationDto)) {
            return false;
        }
        EmailVerificationDto dto = (EmailVerificationDto) other;
        if (!ObjectUtils.areEqual(email, dto.email)) {
            return false;
        }
        if (!ObjectUtils.areEqual(immutableEmailIfPresent, dto.immutableEmailIfPresent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String email = this.email;
        // 31 × hash(email) + hash(flag), with null as 0. With email null and flag TRUE the result
        // is 1231.
        int emailHash = (email == null ? 0 : email.hashCode()) * 31;
        Boolean immutableEmailIfPresent = this.immutableEmailIfPresent;
        return emailHash + (immutableEmailIfPresent != null ? immutableEmailIfPresent.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmailVerificationDto(email=" + email + ", immutableEmailIfPresent=" + immutableEmailIfPresent + ")";
    }
}
