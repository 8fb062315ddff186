/*
 * Checks both directions of a method channel over one DartExecutor. Calls dispatched from the Dart
 * side reach a ChannelWrapper handler and are answered exactly once. Java invokeMethod calls reach
 * a handler registered for the Dart side. The first test registers a handler, drives it through
 * DartSide and through raw dispatchFromDart, then clears it. The second test invokes once before a
 * Dart handler exists and twice after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelWrapperTest {
    static final String CANAL = "com.norvatec.app/prueba";

    /**
     * JUnit builds a new instance for each test, so each test gets its own executor and no handler
     * set in one test is seen by the other.
     */
    final DartExecutor dart = new FlutterEngineHandle(RuntimeEnvironment.getApplication()).dartExecutor;

    final BinaryMethodCodec codec = BinaryMethodCodec.INSTANCE;

    @Test
    public void dartCallsReachTheHandlerAndAreAnsweredOnce() throws Exception {
        // Holds the result object of the latest call, so the test can try to answer that call a
        // second time after it has already been answered.
        MethodResult[] last = new MethodResult[1];
        new ChannelWrapper(dart, CANAL).setMethodCallHandler((call, result) -> {
            last[0] = result;
            if (call.method.equals("eco")) {
                result.success(call.argument("valor"));
            } else if (call.method.equals("falla")) {
                result.error("fallo", "prueba:falla");
            } else if (call.method.equals("lanza")) {
                throw new NoSuchAlgorithmException("sin algoritmo");
            } else {
                result.notImplemented();
            }
        });
        // Mixes a Long, a String, an Integer and a null, so the echo shows the codec keeps each
        // element's type and the null across the round trip.
        List<Object> value = Arrays.asList(1L, "dos", 3, null);
        assertEquals(value, DartSide.await(DartSide.call(dart, CANAL, "eco", Collections.singletonMap("valor", value))));
        assertEquals("fallo/prueba:falla", DartSide.await(DartSide.call(dart, CANAL, "falla", null)));
        // Any method the handler does not name falls through to notImplemented, which reaches
        // DartSide as an empty reply.
        assertEquals(DartSide.NOT_IMPLEMENTED, DartSide.await(DartSide.call(dart, CANAL, "otro", null)));
        // last[0] is the result of the "otro" call, already answered with notImplemented, so a
        // second answer is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> last[0].success(null));

        // A handler that throws is answered with an "error" envelope carrying the exception.
        ByteBuffer[] reply = new ByteBuffer[1];
        // Dispatched directly rather than through DartSide, so the raw reply buffer can be decoded
        // here. DartSide would flatten the exception into "code/message" and lose its details.
        dart.dispatchFromDart(CANAL, codec.encodeMethodCall(new CallInfo("lanza", null)), r -> reply[0] = r);
        EnvelopeException e = assertThrows(EnvelopeException.class, () -> codec.decodeEnvelope(reply[0]));
        assertEquals("error", e.code);
        assertEquals("sin algoritmo", e.getMessage());
        // details is a String that names the thrown exception's class.
        assertTrue(((String) e.details).contains("NoSuchAlgorithmException"));

        // A second wrapper on the same channel replaces the handler, and a null handler leaves the
        // channel answering with an empty reply.
        new ChannelWrapper(dart, CANAL).setMethodCallHandler(null);
        assertEquals(DartSide.NOT_IMPLEMENTED, DartSide.await(DartSide.call(dart, CANAL, "eco", null)));
    }

    @Test
    public void javaCallsReachTheDartSide() {
        List<Object> answers = new ArrayList<>();
        // Flattens every answer into one list in arrival order, using DartSide's "code/message"
        // form, so a single assertion checks all three calls.
        MethodResult recorder = new MethodResult() {
            public void success(Object result) {
                answers.add(result);
            }

            public void error(String code, String message) {
                answers.add(code + "/" + message);
            }

            public void notImplemented() {
                answers.add(DartSide.NOT_IMPLEMENTED);
            }
        };
        ChannelWrapper channel = new ChannelWrapper(dart, CANAL);
        // Sent before any Dart handler is set, so it is answered with notImplemented, the first
        // entry expected.
        channel.invokeMethod("seGuardoLaVentana", null, recorder);
        // Answers "method:arguments" on success. When the arguments are null it answers an error
        // envelope whose code is "sinDatos" and whose message is the method name.
        dart.setDartHandler(CANAL, (message, reply) -> {
            CallInfo call = codec.decodeMethodCall(message);
            reply.reply(call.arguments == null
                    ? codec.encodeErrorEnvelopeWithDetails("sinDatos", call.method, null)
                    : codec.encodeSuccessEnvelope(call.method + ":" + call.arguments));
        });
        channel.invokeMethod("saludo", "hola", recorder);
        channel.invokeMethod("saludo", null, recorder);
        // All three answers are present without the looper being run, so each reply has arrived by
        // the time invokeMethod returns.
        assertEquals(Arrays.asList(DartSide.NOT_IMPLEMENTED, "saludo:hola", "sinDatos/saludo"), answers);
    }
}
