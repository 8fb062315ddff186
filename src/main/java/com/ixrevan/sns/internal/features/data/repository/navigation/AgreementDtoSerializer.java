package com.ixrevan.sns.internal.features.data.repository.navigation;

import java.util.List;

import unnamed.a41;
import unnamed.go2;
import unnamed.k92;
import unnamed.n13;
import unnamed.ps3;
import unnamed.sm0;
import unnamed.ti1;
import unnamed.tl;
import unnamed.u40;
import unnamed.uc0;
import unnamed.v40;
import unnamed.xg1;
import unnamed.xj;

/**
 * Serializer for AgreementDto. Its three elements must keep the same index order in the
 * descriptor, childSerializers, deserialize and serialize.
 */
public final class AgreementDtoSerializer implements a41 {
    public static final AgreementDtoSerializer instance = new AgreementDtoSerializer();
    private static final go2 descriptor;

    static {
        // Every element is registered with true as the second argument. This matches AgreementDto,
        // where each field is null when absent.
        k92 k = new k92("com.ixrevan.sns.internal.features.data.repository.navigation.SdkStepDto.AgreementDto", instance, 3);
        k.l("agreementConfirmed", true);
        k.l("agreements", true);
        k.l("customAgreements", true);
        descriptor = k;
    }

    @Override
    public final xg1[] childSerializers() {
        ti1[] serializers = AgreementDto.serializers;
        // Index 0 uses xj.a directly because AgreementDto.serializers holds null in that slot.
        // Indexes 1 and 2 are taken from the lazy holders.
        return new xg1[]{tl.a(xj.a), tl.a((xg1) serializers[1].getValue()), tl.a((xg1) serializers[2].getValue())};
    }

    @Override
    public final Object deserialize(uc0 decoder) {
        go2 descriptor = AgreementDtoSerializer.descriptor;
        u40 composite = decoder.c(descriptor);
        ti1[] serializers = AgreementDto.serializers;
        int reading = 1;
        int seen = 0;
        Boolean agreementConfirmed = null;
        List agreements = null;
        List customAgreements = null;
        // composite.j returns the next element index, and -1 ends the loop. Each decoded field
        // sets its seen bit (index 0 → 1, 1 → 2, 2 → 4), so the constructor can tell an absent
        // field from an explicit null.
        while (reading != 0) {
            int index = composite.j(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            customAgreements = (List) composite.x(descriptor, 2, (xg1) serializers[2].getValue(), customAgreements);
                            seen |= 4;
                            continue;
                        }
                        // Any other index is passed to n13.d, and this method then returns null.
                        n13.d(index);
                        return null;
                    }
                    agreements = (List) composite.x(descriptor, 1, (xg1) serializers[1].getValue(), agreements);
                    seen |= 2;
                    continue;
                }
                agreementConfirmed = (Boolean) composite.x(descriptor, 0, xj.a, agreementConfirmed);
                seen |= 1;
                continue;
            }
            reading = 0;
        }
        // composite.b closes the structure only after all fields have been read.
        composite.b(descriptor);
        return new AgreementDto(seen, agreementConfirmed, agreements, customAgreements);
    }

    @Override
    public final go2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(sm0 encoder, Object value) {
        AgreementDto self = (AgreementDto) value;
        go2 descriptor = AgreementDtoSerializer.descriptor;
        v40 output = encoder.c(descriptor);
        ti1[] serializers = AgreementDto.serializers;
        // A field is written when output.f(descriptor) is true or the value is non-null. Otherwise
        // null fields are left out.
        if (output.f(descriptor) || self.agreementConfirmed != null) {
            output.z(descriptor, 0, xj.a, self.agreementConfirmed);
        }
        if (output.f(descriptor) || self.agreements != null) {
            output.z(descriptor, 1, (xg1) serializers[1].getValue(), self.agreements);
        }
        if (output.f(descriptor) || self.customAgreements != null) {
            output.z(descriptor, 2, (xg1) serializers[2].getValue(), self.customAgreements);
        }
        output.b(descriptor);
    }

    @Override
    public final xg1[] typeParametersSerializers() {
        return ps3.a;
    }
}
