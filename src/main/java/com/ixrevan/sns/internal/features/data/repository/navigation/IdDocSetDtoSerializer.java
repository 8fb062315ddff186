package com.ixrevan.sns.internal.features.data.repository.navigation;

import unnamed.a41;
import unnamed.go2;
import unnamed.k92;
import unnamed.n13;
import unnamed.ps3;
import unnamed.sm0;
import unnamed.tl;
import unnamed.u40;
import unnamed.uc0;
import unnamed.ux2;
import unnamed.v40;
import unnamed.xg1;

/**
 * Serializer for IdDocSetDto, with three optional string elements: videoRequired (0),
 * questionnaireDefId (1) and captureMode (2).
 */
public final class IdDocSetDtoSerializer implements a41 {
    public static final IdDocSetDtoSerializer instance = new IdDocSetDtoSerializer();
    private static final go2 descriptor;

    static {
        k92 k = new k92("com.ixrevan.sns.internal.features.data.repository.navigation.SdkStepDto.IdDocSetDto", instance, 3);
        k.l("videoRequired", true);
        k.l("questionnaireDefId", true);
        k.l("captureMode", true);
        descriptor = k;
    }

    @Override
    public final xg1[] childSerializers() {
        ux2 stringSerializer = ux2.a;
        // Every element uses the same string serializer wrapped by tl.a. The array order must
        // match the descriptor indexes.
        return new xg1[]{tl.a(stringSerializer), tl.a(stringSerializer), tl.a(stringSerializer)};
    }

    @Override
    public final Object deserialize(uc0 decoder) {
        go2 descriptor = IdDocSetDtoSerializer.descriptor;
        u40 composite = decoder.c(descriptor);
        int reading = 1;
        int seen = 0;
        String videoRequired = null;
        String questionnaireDefId = null;
        String captureMode = null;
        // Elements may arrive in any order, and each one sets its seen bit (0 → 1, 1 → 2, 2 → 4).
        // -1 ends the loop, and an unknown index goes to n13.d, which returns null.
        while (reading != 0) {
            int index = composite.j(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            captureMode = (String) composite.x(descriptor, 2, ux2.a, captureMode);
                            seen |= 4;
                            continue;
                        }
                        n13.d(index);
                        return null;
                    }
                    questionnaireDefId = (String) composite.x(descriptor, 1, ux2.a, questionnaireDefId);
                    seen |= 2;
                    continue;
                }
                videoRequired = (String) composite.x(descriptor, 0, ux2.a, videoRequired);
                seen |= 1;
                continue;
            }
            reading = 0;
        }
        composite.b(descriptor);
        // Constructor arguments follow the element order, unlike EmailVerificationDto.
        return new IdDocSetDto(seen, videoRequired, questionnaireDefId, captureMode);
    }

    @Override
    public final go2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(sm0 encoder, Object value) {
        IdDocSetDto self = (IdDocSetDto) value;
        go2 descriptor = IdDocSetDtoSerializer.descriptor;
        v40 output = encoder.c(descriptor);
        // Null strings are skipped unless output.f(descriptor) is true. videoRequired stays a
        // string, and the mapper passes it unchanged to SelfieStep.
        if (output.f(descriptor) || self.videoRequired != null) {
            output.z(descriptor, 0, ux2.a, self.videoRequired);
        }
        if (output.f(descriptor) || self.questionnaireDefId != null) {
            output.z(descriptor, 1, ux2.a, self.questionnaireDefId);
        }
        if (output.f(descriptor) || self.captureMode != null) {
            output.z(descriptor, 2, ux2.a, self.captureMode);
        }
        output.b(descriptor);
    }

    @Override
    public final xg1[] typeParametersSerializers() {
        return ps3.a;
    }
}
