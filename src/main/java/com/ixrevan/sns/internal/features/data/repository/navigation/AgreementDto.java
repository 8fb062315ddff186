/*
 * Holds the agreement block of a step as three nullable fields: the confirmed flag, the standard
 * agreement list and the custom agreement list. AgreementDtoSerializer builds it through the
 * seen-mask constructor and reads its lazy serializers array. ServerNavigationStateMapper copies
 * both lists into StepAgreements. equals, hashCode and toString cover all three fields in
 * declaration order.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.Serializable;
import unnamed.ObjectUtils;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class AgreementDto {
    /**
     * Shared entry point that hands out the serializer singleton.
     */
    public static final AgreementDtoCompanion Companion = new AgreementDtoCompanion();
    /**
     * Per-field serializer holders, indexed like the descriptor elements. Slot 0 is null because
     * the Boolean element uses BooleanSerializer.INSTANCE directly. Slots 1 and 2 are resolved through getValue() on
     * each use.
     */
    public static final Lazy[] serializers;

    /**
     * Null when the element was absent or explicitly null; the mapper treats null like false.
     */
    public final Boolean agreementConfirmed;
    /**
     * Either list may be null; the mapper swaps a null list for an empty one before copying.
     */
    public final List agreements;
    public final List customAgreements;

    static {
        // PUBLICATION lets concurrent first calls each run the factory, but only one result is
        // kept, so the holders need no lock.
        LazyThreadSafetyMode zi = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{
                null,
                LazyKt.lazy(zi, AgreementDto::agreementsSerializer),
                LazyKt.lazy(zi, AgreementDto::customAgreementsSerializer)
        };
    }

    /**
     * Bit 1 guards agreementConfirmed, bit 2 guards agreements and bit 4 guards customAgreements.
     * A clear bit stores null whatever argument was passed. For example, seen = 2 keeps only
     * agreements and nulls the other two.
     */
    public AgreementDto(int seen, Boolean agreementConfirmed, List agreements, List customAgreements) {
        if ((seen & 1) == 0) {
            this.agreementConfirmed = null;
        } else {
            this.agreementConfirmed = agreementConfirmed;
        }
        if ((seen & 2) == 0) {
            this.agreements = null;
        } else {
            this.agreements = agreements;
        }
        if ((seen & 4) == 0) {
            this.customAgreements = null;
            return;
        }
        this.customAgreements = customAgreements;
    }

    /**
     * Both list fields use the same element serializer, the AgreementItem serializer wrapped in a list serializer.
     * Each call returns a new wrapper.
     */
    public static final KSerializer agreementsSerializer() {
        return new ArrayListSerializer(AgreementItem.Companion.serializer());
    }

    public static final KSerializer customAgreementsSerializer() {
        return new ArrayListSerializer(AgreementItem.Companion.serializer());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgreementDto)) {
            return false;
        }
        AgreementDto dto = (AgreementDto) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ObjectUtils.areEqual(agreementConfirmed, dto.agreementConfirmed)) {
            return false;
        }
        if (!ObjectUtils.areEqual(agreements, dto.agreements)) {
            return false;
        }
        if (!ObjectUtils.areEqual(customAgreements, dto.customAgreements)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean agreementConfirmed = this.agreementConfirmed;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null counting as 0. With only agreementConfirmed = TRUE (hash 1231), the result is 1231
        // × 31 × 31 = 1,182,991. All-null fields give 0.
        int confirmedHash = (agreementConfirmed == null ? 0 : agreementConfirmed.hashCode()) * 31;
        List agreements = this.agreements;
        int agreementsHash = (confirmedHash + (agreements == null ? 0 : agreements.hashCode())) * 31;
        List customAgreements = this.customAgreements;
        return agreementsHash + (customAgreements != null ? customAgreements.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Boolean agreementConfirmed = this.agreementConfirmed;
        List agreements = this.agreements;
        List customAgreements = this.customAgreements;
        // Null fields print as "null".
        return "AgreementDto(agreementConfirmed=" + agreementConfirmed + ", agreements=" + agreements + ", customAgreements=" + customAgreements + ")";
    }
}
