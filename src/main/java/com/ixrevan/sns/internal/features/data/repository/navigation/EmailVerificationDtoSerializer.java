/*
 * Converts EmailVerificationDto through kotlinx.serialization as a two-element structure. The
 * descriptor order fixes the element indexes, which deserialize turns into seen bits for the DTO
 * constructor. serialize writes the fields back using the same indexes.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

/**
 * Serializer for EmailVerificationDto, with element 0 email (StringSerializer.INSTANCE) and element 1
 * immutableEmailIfPresent (BooleanSerializer.INSTANCE). Both elements are optional.
 */
public final class EmailVerificationDtoSerializer implements GeneratedSerializer {
    public static final EmailVerificationDtoSerializer instance = new EmailVerificationDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name places this type under SdkStepDto. The count of 2 must match the two
        // addElement calls.
        PluginGeneratedSerialDescriptor k = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.SdkStepDto.EmailVerificationDto", instance, 2);
        k.addElement("email", true);
        k.addElement("immutableEmailIfPresent", true);
        descriptor = k;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order follows the descriptor order: the string comes first, then the boolean.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EmailVerificationDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int reading = 1;
        int seen = 0;
        String email = null;
        Boolean immutableEmailIfPresent = null;
        // Index 0 sets seen bit 1 and index 1 sets bit 2. -1 ends reading, and any other index
        // is an unknown field.
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        immutableEmailIfPresent = composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, immutableEmailIfPresent);
                        seen |= 2;
                        continue;
                    }
                    throw new UnknownFieldException(index);
                }
                email = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, email);
                seen |= 1;
                continue;
            }
            reading = 0;
        }
        composite.endStructure(descriptor);
        // The flag goes before email to match the constructor's parameter order, even though email
        // is element 0.
        return new EmailVerificationDto(seen, immutableEmailIfPresent, email);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmailVerificationDto self = (EmailVerificationDto) value;
        SerialDescriptor descriptor = EmailVerificationDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Each field is written only when it is non-null, unless output.shouldEncodeElementDefault is true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.email != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.email);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.immutableEmailIfPresent != null) {
            output.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, self.immutableEmailIfPresent);
        }
        // Closing the structure after the conditional writes keeps the output balanced when both
        // fields are skipped.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
