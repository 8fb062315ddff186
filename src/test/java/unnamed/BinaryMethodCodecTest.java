/*
 * Round-trips method calls and envelopes through the shared BinaryMethodCodec and checks how
 * trailing bytes, the wrong message kind and error envelopes are handled.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinaryMethodCodecTest {
    final BinaryMethodCodec codec = BinaryMethodCodec.INSTANCE;

    /**
     * Flips a buffer that was just written to, so its limit ends at what was written and its
     * position returns to 0 for the decoder.
     */
    static ByteBuffer flip(ByteBuffer buffer) {
        buffer.flip();
        return buffer;
    }

    @Test
    public void callsRoundTripAndCorruptCallsDecodeToNull() {
        // The arguments cover a 300-byte array, a list mixing int, Long.MAX_VALUE, double,
        // boolean, non-ASCII text and null, and a double array, so every value kind must survive
        // the round trip.
        Map<String, Object> args = new HashMap<>();
        args.put("datos", new byte[300]);
        args.put("lista", Arrays.asList(7, Long.MAX_VALUE, 2.5, true, "ñandú", null));
        args.put("puntos", new double[] {1.5});
        CallInfo call = codec.decodeMethodCall(flip(codec.encodeMethodCall(new CallInfo("firmar", args))));
        assertEquals("firmar", call.method);
        assertArrayEquals(new byte[300], call.argument("datos"));
        assertEquals(args.get("lista"), call.argument("lista"));
        assertArrayEquals(new double[] {1.5}, call.argument("puntos"), 0);

        // A valid encoded call followed by one extra zero byte. The decoder treats the leftover
        // byte as corruption and returns null instead of ignoring it.
        ByteBuffer longer = ByteBuffer.allocate(64);
        longer.put(flip(codec.encodeMethodCall(new CallInfo("firmar", null)))).put((byte) 0);
        assertNull(codec.decodeMethodCall(flip(longer)));
        // A success envelope is not a method call, so decodeMethodCall returns null for it too.
        assertNull(codec.decodeMethodCall(flip(codec.encodeSuccessEnvelope(null))));
    }

    @Test
    public void envelopesDecodeToValuesOrErrors() {
        assertEquals("listo", codec.decodeEnvelope(flip(codec.encodeSuccessEnvelope("listo"))));
        // A hand-built two-byte buffer decodes to null rather than throwing.
        assertNull(codec.decodeEnvelope(ByteBuffer.wrap(new byte[] {2, 0})));

        // Error envelopes throw EnvelopeException instead of returning a value. When the message
        // is null and the details are a Throwable, the details arrive as a string that starts with
        // the exception's toString, for example "java.io.IOException: disco lleno".
        EnvelopeException e = assertThrows(EnvelopeException.class, () -> codec.decodeEnvelope(
                flip(codec.encodeErrorEnvelopeWithDetails("fallo", null, new IOException("disco lleno")))));
        assertEquals("fallo", e.code);
        assertNull(e.getMessage());
        assertTrue(((String) e.details).startsWith("java.io.IOException: disco lleno"));
        e = assertThrows(EnvelopeException.class, () -> codec.decodeEnvelope(flip(codec.encodeErrorEnvelope("fallo", "sin red"))));
        assertEquals("fallo", e.code);
        assertEquals("sin red", e.getMessage());
    }
}
