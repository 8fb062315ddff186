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
import unnamed.xj;

/**
 * Serializer for EmailVerificationDto, with element 0 email (ux2.a) and element 1
 * immutableEmailIfPresent (xj.a). Both elements are optional.
 */
public final class EmailVerificationDtoSerializer implements a41 {
    public static final EmailVerificationDtoSerializer instance = new EmailVerificationDtoSerializer();
    private static final go2 descriptor;

    static {
        k92 k = new k92("com.ixrevan.sns.internal.features.data.repository.navigation.SdkStepDto.EmailVerificationDto", instance, 2);
        k.l("email", true);
        k.l("immutableEmailIfPresent", true);
        descriptor = k;
    }

    @Override
    public final xg1[] childSerializers() {
        return new xg1[]{tl.a(ux2.a), tl.a(xj.a)};
    }

    @Override
    public final Object deserialize(uc0 decoder) {
        go2 descriptor = EmailVerificationDtoSerializer.descriptor;
        u40 composite = decoder.c(descriptor);
        int reading = 1;
        int seen = 0;
        String email = null;
        Boolean immutableEmailIfPresent = null;
        // Index 0 sets seen bit 1 and index 1 sets bit 2. -1 ends reading, and any other index
        // goes to n13.d, which returns null.
        while (reading != 0) {
            int index = composite.j(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        immutableEmailIfPresent = (Boolean) composite.x(descriptor, 1, xj.a, immutableEmailIfPresent);
                        seen |= 2;
                        continue;
                    }
                    n13.d(index);
                    return null;
                }
                email = (String) composite.x(descriptor, 0, ux2.a, email);
                seen |= 1;
                continue;
            }
            reading = 0;
        }
        composite.b(descriptor);
        // The constructor takes immutableEmailIfPresent before email, which is the reverse of the
        // element order.
        return new EmailVerificationDto(seen, immutableEmailIfPresent, email);
    }

    @Override
    public final go2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(sm0 encoder, Object value) {
        EmailVerificationDto self = (EmailVerificationDto) value;
        go2 descriptor = EmailVerificationDtoSerializer.descriptor;
        v40 output = encoder.c(descriptor);
        // Each field is written only when it is non-null, unless output.f(descriptor) is true.
        if (output.f(descriptor) || self.email != null) {
            output.z(descriptor, 0, ux2.a, self.email);
        }
        if (output.f(descriptor) || self.immutableEmailIfPresent != null) {
            output.z(descriptor, 1, xj.a, self.immutableEmailIfPresent);
        }
        output.b(descriptor);
    }

    @Override
    public final xg1[] typeParametersSerializers() {
        return ps3.a;
    }
}
