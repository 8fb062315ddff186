/*
 * Converts IdDocSetDto through kotlinx.serialization as a structure of three optional, nullable
 * strings: videoRequired, questionnaireDefId and captureMode. The descriptor order sets the
 * element indexes, the seen bits passed to the IdDocSetDto constructor, and the order in which
 * serialize writes fields. ServerNavigationStateMapper reads all three strings when it builds
 * idDocSet steps.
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

public final class IdDocSetDtoSerializer implements GeneratedSerializer {
    public static final IdDocSetDtoSerializer instance = new IdDocSetDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Three optional elements. Changing their order would shift both the indexes and the seen
        // bits.
        PluginGeneratedSerialDescriptor k = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.SdkStepDto.IdDocSetDto", instance, 3);
        k.addElement("videoRequired", true);
        k.addElement("questionnaireDefId", true);
        k.addElement("captureMode", true);
        descriptor = k;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Every element uses the same string serializer made nullable. The array order must
        // match the descriptor indexes.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = IdDocSetDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int reading = 1;
        int seen = 0;
        // videoRequired is kept as text, not a boolean, on input as well as output.
        String videoRequired = null;
        String questionnaireDefId = null;
        String captureMode = null;
        // Elements may arrive in any order, and each one sets its seen bit (0 → 1, 1 → 2, 2 → 4).
        // -1 ends the loop, and an unknown index is an unknown field.
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            captureMode = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, captureMode);
                            seen |= 4;
                            continue;
                        }
                        throw new UnknownFieldException(index);
                    }
                    questionnaireDefId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, questionnaireDefId);
                    seen |= 2;
                    continue;
                }
                // Index 0 is listed last here, but branch order does not matter, since each index
                // reaches exactly one branch.
                videoRequired = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, videoRequired);
                seen |= 1;
                continue;
            }
            reading = 0;
        }
        composite.endStructure(descriptor);
        // The arguments follow descriptor order. For example, input holding only captureMode gives
        // seen = 4, and the first two fields are left null.
        return new IdDocSetDto(seen, videoRequired, questionnaireDefId, captureMode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IdDocSetDto self = (IdDocSetDto) value;
        SerialDescriptor descriptor = IdDocSetDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Null strings are skipped unless output.shouldEncodeElementDefault is true. videoRequired stays a
        // string, and the mapper passes it unchanged to SelfieStep.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.videoRequired != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.videoRequired);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.questionnaireDefId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.questionnaireDefId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.captureMode != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, self.captureMode);
        }
        // The structure is ended once all three fields have been considered.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
