/*
 * Encodes and decodes the navigation state object element by element for kotlinx.serialization. A
 * static descriptor lists the five elements. deserialize collects decoded values by index, records
 * in a bit mask which elements appeared, and passes mask and values to the
 * ServerNavigationStateDto constructor. serialize always writes step and writes the others only
 * when non-null or when the encoder asks for defaults. Both methods take serializers from elements
 * in index order.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantReviewResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ServerNavigationStateDto: navigation (0), params (1), step (2, required), version
 * (3) and applicantReview (4). Element i sets seen bit 1 << i.
 */
public final class ServerNavigationStateDtoSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block: the descriptor is built with this instance, and static
     * fields initialize in textual order, so moving it below would hand the descriptor null.
     */
    public static final ServerNavigationStateDtoSerializer instance = new ServerNavigationStateDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor k = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.navigation.ServerNavigationStateDto", instance, 5);
        k.addElement("navigation", true);
        k.addElement("params", true);
        k.addElement("step", false);
        k.addElement("version", true);
        k.addElement("applicantReview", true);
        descriptor = k;
    }

    /**
     * Builds a fresh array on each call, so childSerializers can wrap entries as nullable without
     * changing what the other methods use. The order must match the element indexes added above.
     */
    private static KSerializer[] elements() {
        return new KSerializer[]{NavigationDto.Companion.serializer(), NavigationParamsDto.Companion.serializer(),
                SdkStepDto.Companion.serializer(), StringSerializer.INSTANCE, ApplicantReviewResponse.Companion.serializer()};
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = elements();
        for (int i = 0; i < serializers.length; i++) {
            // Index 2, step, stays non-nullable to match its required element; the other four
            // accept JSON null.
            if (i != 2) {
                serializers[i] = BuiltinSerializersKt.getNullable(serializers[i]);
            }
        }
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] serializers = elements();
        Object[] values = new Object[5];
        int seen = 0;
        // decodeElementIndex answers -1 when the object ends, which stops the loop.
        for (int index = composite.decodeElementIndex(descriptor); index != -1; index = composite.decodeElementIndex(descriptor)) {
            // Any other index outside 0..4 is a field the descriptor doesn't list.
            if (index < 0 || index > 4) {
                throw new UnknownFieldException(index);
            }
            // Passing the earlier value lets a repeated key decode again; the later occurrence is
            // kept.
            values[index] = composite.decodeNullableSerializableElement(descriptor, index, serializers[index], values[index]);
            // Example: a body with only step and version sets bits 4 and 8, so seen is 12;
            // navigation, params and applicantReview stay null with clear bits.
            seen |= 1 << index;
        }
        composite.endStructure(descriptor);
        // The casts follow the serializer order from elements; an absent element passes null with
        // its bit clear.
        return new ServerNavigationStateDto(seen, (NavigationDto) values[0], (NavigationParamsDto) values[1], (SdkStepDto) values[2], (String) values[3], (ApplicantReviewResponse) values[4]);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ServerNavigationStateDto self = (ServerNavigationStateDto) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        KSerializer[] serializers = elements();
        // Must list the fields in the same order as the descriptor's indexes.
        Object[] values = {self.navigation, self.params, self.step, self.version, self.applicantReview};
        for (int i = 0; i < values.length; i++) {
            // Example: with Json's default encodeDefaults off, a null version is left out, while
            // step is always written.
            if (i == 2 || values[i] != null || output.shouldEncodeElementDefault(descriptor, i)) {
                output.encodeNullableSerializableElement(descriptor, i, serializers[i], values[i]);
            }
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so there are none to give.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
