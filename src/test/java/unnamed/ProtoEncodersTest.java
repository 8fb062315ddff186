/*
 * Checks that reading LogEncoderV2.INSTANCE appends four field descriptors to the shared
 * EncoderRegistry list, and that ProtoSchema builds a message from a prototype passed to it. The
 * first test counts only the entries added after it notes the list's size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.protobuf.Empty;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProtoEncodersTest {
    @Test
    public void encodersRegisterTheirFieldsWhenLoaded() {
        // Only entries added after this point are checked, so descriptors already in the list
        // don't change the expected result.
        int before = EncoderRegistry.descriptors.size();
        // The test expects this read of INSTANCE to be what adds the four entries.
        LogEncoderV2 encoder = LogEncoderV2.INSTANCE;
        List<String> fields = new ArrayList<>();
        for (Map<Class<?>, Annotation> descriptor : EncoderRegistry.descriptors.subList(before, EncoderRegistry.descriptors.size())) {
            Protobuf field = (Protobuf) descriptor.get(Protobuf.class);
            fields.add(field.tag() + " " + field.intEncoding());
        }
        // Tags 1 to 4, each with DEFAULT integer encoding, in the order they were added.
        assertEquals(List.of("1 DEFAULT", "2 DEFAULT", "3 DEFAULT", "4 DEFAULT"), fields);
        // Nothing of the encoded type exists, so encoding always fails.
        assertThrows(ClassCastException.class, () -> encoder.encode("mensaje", null));
        // A null value fails with NullPointerException rather than ClassCastException.
        assertThrows(NullPointerException.class, () -> encoder.encode(null, null));
    }

    @Test
    public void aSchemaBuildsMessagesOfAPrototypeThatWasNotGeneratedHere() {
        // Empty's default instance is the prototype, and newInstance is expected to return an
        // equal message.
        assertEquals(Empty.getDefaultInstance(), new ProtoSchema(new FieldHelper(), new MessageDefault(), Empty.getDefaultInstance()).newInstance());
    }
}
