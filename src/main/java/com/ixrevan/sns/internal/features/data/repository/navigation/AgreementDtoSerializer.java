/*
 * Converts AgreementDto to and from any kotlinx.serialization format as a structure with three
 * optional elements. The element order fixed in the static descriptor (confirmed flag, agreements,
 * customAgreements) sets the indexes used by childSerializers, deserialize and serialize, and the
 * seen bits passed to the AgreementDto constructor. The two list elements reuse the lazy holders
 * kept in AgreementDto.serializers.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import java.util.List;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

public final class AgreementDtoSerializer implements GeneratedSerializer {
    /**
     * The instance is created before the static block runs, so the descriptor can name it as its
     * owner.
     */
    public static final AgreementDtoSerializer instance = new AgreementDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name nests this type under SdkStepDto. There are 3 elements, and passing true
        // to each addElement marks it optional, so input may leave any of them out.
        PluginGeneratedSerialDescriptor k = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.SdkStepDto.AgreementDto", instance, 3);
        k.addElement("agreementConfirmed", true);
        k.addElement("agreements", true);
        k.addElement("customAgreements", true);
        descriptor = k;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = AgreementDto.serializers;
        // Index 0 uses BooleanSerializer.INSTANCE directly because AgreementDto.serializers holds null in that slot.
        // Indexes 1 and 2 are taken from the lazy holders.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) serializers[1].getValue()), BuiltinSerializersKt.getNullable((KSerializer) serializers[2].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AgreementDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] serializers = AgreementDto.serializers;
        // reading stays 1 until the decoder reports the end of the structure.
        int reading = 1;
        int seen = 0;
        Boolean agreementConfirmed = null;
        List agreements = null;
        List customAgreements = null;
        // composite.decodeElementIndex returns the next element index, and -1 ends the loop. Each decoded field
        // sets its seen bit (index 0 → 1, 1 → 2, 2 → 4), so the constructor can tell an absent
        // field from an explicit null.
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // The current value is passed back to the decoder as the previous
                            // value, so a repeated key is decoded with the earlier result
                            // available.
                            customAgreements = composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), customAgreements);
                            seen |= 4;
                            continue;
                        }
                        // Any other index is an unknown field.
                        throw new UnknownFieldException(index);
                    }
                    agreements = composite.decodeNullableSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), agreements);
                    seen |= 2;
                    continue;
                }
                agreementConfirmed = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, agreementConfirmed);
                seen |= 1;
                continue;
            }
            reading = 0;
        }
        // composite.endStructure closes the structure only after all fields have been read.
        composite.endStructure(descriptor);
        // For example, input holding customAgreements and then agreementConfirmed yields indexes
        // 2, 0 and then -1. That gives seen = 4 | 1 = 5, and agreements stays null.
        return new AgreementDto(seen, agreementConfirmed, agreements, customAgreements);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AgreementDto self = (AgreementDto) value;
        SerialDescriptor descriptor = AgreementDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] serializers = AgreementDto.serializers;
        // A field is written when output.shouldEncodeElementDefault is true or the value is non-null. Otherwise
        // null fields are left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.agreementConfirmed != null) {
            // This is skipped when the value is null and the format chooses not to write default
            // values.
            output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, self.agreementConfirmed);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.agreements != null) {
            output.encodeNullableSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), self.agreements);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.customAgreements != null) {
            output.encodeNullableSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), self.customAgreements);
        }
        // The structure is closed on every path, including when all three fields were skipped.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // AgreementDto has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
